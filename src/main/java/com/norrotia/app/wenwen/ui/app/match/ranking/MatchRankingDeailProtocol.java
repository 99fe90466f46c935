/*
 * Declares the view, model and presenter contracts for the ranking detail screen. The presenter
 * base ties the Model and View types together and gives onStart an empty body.
 */
package com.norrotia.app.wenwen.ui.app.match.ranking;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;

public interface MatchRankingDeailProtocol {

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
