/*
 * Contract tying the group list screen together: View declares what the activity shows and the
 * callbacks it receives, Model the two network Observables, and Presenter the entry points the
 * view calls. BasePresenter is bound to Model and View here, which gives GroupMainPresenter a
 * typed mModel and mView.
 */
package com.norrotia.app.wenwen.ui.app.group.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.group.entity.GroupListDTO;

import rx.Observable;

/**
 * 群组列表Protocol
 */
public interface GroupMainProtocol {
    interface View extends BaseView {
        /**
         * 获取群组列表
         */
        void getGroupList();
        /**
         * Called only with successful results; the presenter routes failures to
         * handleServiceResult or an alert.
         */
        void getGroupListSuccess(ServiceResult<GroupListDTO> result);

        /**
         * 检测群任务消息
         */
        void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO);
        /**
         * Called only when result.success is true; result.data then chooses between onNewGroupMsg
         * and onNoGroupMsg.
         */
        void checkGroupMsgSuccess(ServiceResult<Boolean> result);

        /**
         * 无新的群任务消息
         */
        void onNoGroupMsg();

        /**
         * 新的群任务消息
         */
        void onNewGroupMsg();
    }

    interface Model extends BaseModel {

        /**
         * 检测群任务消息
         */
        Observable<ServiceResult<Boolean>> checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO);

        /**
         * 获取群组列表
         */
        Observable<ServiceResult<GroupListDTO>> getGroupList();
    }

    /**
     * Both methods only start asynchronous requests; the results come back through the View's
     * success callbacks, not as return values.
     */
    abstract class Presenter extends BasePresenter<Model,View> {
        /**
         * 获取群组列表
         */
        public abstract void getGroupList();

        /**
         * 检测群任务消息
         */
        public abstract void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO);
    }
}
