/*
 * Groups the three contracts of this screen: the activity implements View, ModifyPwdModel
 * implements Model, and ModifyPwdPresenter extends Presenter, which binds BasePresenter to Model
 * and View.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.modifypwd;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.PasswordDTO;

import rx.Observable;

public interface ModifyPwdProtocol {

    interface Model extends BaseModel {

        Observable<ServiceResult<Boolean>> verifyPassword(PasswordDTO verifyPasswordDTO);

        Observable<ServiceResult<Boolean>> updatePassword(PasswordDTO passwordDTO);
    }

    interface View extends BaseView {

        /**
         * The view-side verifyPassword shows progress and then delegates to the presenter's method
         * of the same name.
         */
        void verifyPassword(PasswordDTO verifyPasswordDTO);

        void verifyPasswordSuccess(ServiceResult<Boolean> serviceResult);

        void updatePassword(PasswordDTO passwordDTO);

        void updatePasswordSuccess(ServiceResult<Boolean> serviceResult);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Left empty; the requests start only from the button clicks.
         */
        @Override
        public void onStart() {

        }

        public abstract void verifyPassword(PasswordDTO verifyPasswordDTO);

        public abstract void updatePassword(PasswordDTO passwordDTO);
    }

}
