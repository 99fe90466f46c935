/*
 * Declares the view, model and presenter contracts for the word study suggestion screen. The
 * presenter base binds Model and View and gives onStart an empty body.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;

public interface WordStudySuggestProtocol {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        @Override
        public void onStart() {

        }
    }

}
