/*
 * Defines the contract between the account login screen, its presenter and its model. The model
 * returns observables for login and bind, and the presenter offers the same two actions. The view
 * both starts these actions and receives zhendiLoginSuccess. Login results carry a
 * ZhendiLoginResultDTO, while bind results carry only a Boolean.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendilogin;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginResultDTO;

import rx.Observable;

public interface ZhendiLoginProtocol {

    interface Model extends BaseModel {

        Observable<ServiceResult<ZhendiLoginResultDTO>> zhendiLogin(ZhendiLoginDTO zhendiLoginDTO);
        Observable<ServiceResult<Boolean>> zhendiBind(ZhendiLoginDTO zhendiLoginDTO);

    }

    interface View extends BaseView {

        void zhendiLogin(ZhendiLoginDTO zhendiLoginDTO);

        void zhendiLoginSuccess(ZhendiLoginResultDTO zhendiLoginResultDTO);

        void zhendiBind(ZhendiLoginDTO zhendiLoginDTO);
    }

    abstract class Presenter extends BasePresenter<Model, View> {


        /**
         * Nothing runs on start; work begins only when the view calls zhendiLogin or zhendiBind.
         */
        @Override
        public void onStart() {

        }

        public abstract void zhendiLogin(ZhendiLoginDTO zhendiLoginDTO);
        public abstract void zhendiBind(ZhendiLoginDTO zhendiLoginDTO);


    }
}
