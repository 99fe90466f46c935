/*
 * Groups the Model, View and Presenter types for the payment screen. Presenter supplies an empty
 * onStart so subclasses need not override it.
 */
package com.norrotia.app.wenwen.wxapi;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;

public interface WXPayEntryProtocol {
    interface Model extends BaseModel {

    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        @Override
        public void onStart() {

        }
    }
}
