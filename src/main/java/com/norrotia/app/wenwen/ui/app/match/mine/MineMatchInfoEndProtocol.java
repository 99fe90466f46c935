/*
 * Groups the Model, View and Presenter contracts for the ended-match screen; the abstract
 * Presenter binds both interfaces into BasePresenter and gives onStart an empty default for
 * subclasses.
 */
package com.norrotia.app.wenwen.ui.app.match.mine;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;

public interface MineMatchInfoEndProtocol {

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
