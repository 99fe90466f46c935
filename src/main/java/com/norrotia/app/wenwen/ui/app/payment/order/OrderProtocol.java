/*
 * Contract tying the order screen's model, view and presenter types together; the view must offer
 * showMsg, and the presenter's onStart does nothing.
 */
package com.norrotia.app.wenwen.ui.app.payment.order;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;

public interface OrderProtocol {
    interface Model extends BaseModel {

    }

    interface View extends BaseView {
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        @Override
        public void onStart() {
        }
    }

}
