/*
 * Declares the Model–View–Presenter contract for the personal main screen: loading user details,
 * checking group messages, sharing the app and listing shared content. The Model exposes each
 * backend call as an rx Observable of a ServiceResult. The Presenter declares one abstract action
 * per Model call, with the same name and parameter. The View pairs each action with a success
 * method that takes the matching ServiceResult, and adds three callbacks with no payload:
 * onNewGroupMsg, onNoGroupMsg and modifyUserInfoSuccess.
 */
package com.norrotia.app.wenwen.ui.app.mine.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;

import java.util.List;

import rx.Observable;

/**
 * Only a namespace holding no state; types nested in an interface are implicitly public and
 * static, so Presenter can be subclassed without any outer instance.
 */
public interface MineMainProtocol {

    /**
     * Each call returns an Observable rather than a value, so nothing here blocks; the subscriber
     * receives a ServiceResult whose payload type matches the argument of the corresponding View
     * success method.
     */
    interface Model extends BaseModel {

        /**
         * 获取用户详细信息
         */
        Observable<ServiceResult<UserBean>> getUserDetailInfo();

        /**
         * 检测群组消息
         *
         * @param dto
         */
        Observable<ServiceResult<Boolean>> checkGroupMsg(CheckGroupMsgDTO dto);

        /**
         * 用户分享APP
         *
         * @param dto
         * @return
         */
        Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO dto);

        /**
         * 查询用户分享的内容
         *
         * @param dto
         * @return
         */
        Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO dto);
    }

    /**
     * Request methods take the same argument as the Presenter action, and each success method
     * takes exactly the ServiceResult type the Model's Observable emits, so a result can be handed
     * over unchanged.
     */
    interface View extends BaseView {

        /**
         * 修改个人信息成功
         */
        void modifyUserInfoSuccess();

        /**
         * 获取用户详细信息
         */
        void getUserDetailInfo();

        /**
         * 获取用户详细信息成功
         */
        void getUserDetailInfoSuccess(ServiceResult<UserBean> result);

        /**
         * 检测群组消息
         *
         * @param msgDTO
         */
        void checkGroupMsg(CheckGroupMsgDTO msgDTO);


        /**
         * 检测群组消息成功
         *
         * @param businessResult
         */
        void checkGroupMsgSuccess(ServiceResult<Boolean> businessResult);

        /**
         * 有群新消息
         */
        void onNewGroupMsg();


        /**
         * 没有群新消息
         */
        void onNoGroupMsg();

        /**
         * 分享APP
         * @param dto
         */
        void userShareApp(UserShareDTO dto);

        /**
         * 分享APP结果
         * @param result
         */
        void userShareAppSuccess(ServiceResult<UserShareResultDTO> result);

        /**
         * 查看分享内容
         * @param dto
         */
        void listShareContent(UserShareDTO dto);

        /**
         * 查看分享内容结果
         * @param result
         */
        void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result);
    }

    /**
     * Binds this file's Model and View as BasePresenter's type arguments; the four abstract
     * actions match the Model's four calls one to one, so each can forward its argument to the
     * same-named Model method.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 获取用户详细信息
         */
        public abstract void getUserDetailInfo();

        /**
         * 检测群组消息
         *
         * @param dto
         */
        public abstract void checkGroupMsg(CheckGroupMsgDTO dto);

        /**
         * 分享APP
         * @param dto
         */
        public abstract void userShareApp(UserShareDTO dto);
        /**
         * 查看分享内容
         * @param dto
         */
        public abstract void listShareContent(UserShareDTO dto);
    }
}
