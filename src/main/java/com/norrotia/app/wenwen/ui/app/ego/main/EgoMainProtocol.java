/*
 * Defines the contract between this screen's Model, View and Presenter. The Presenter, built on
 * BasePresenter<Model, View>, declares one abstract method per Model call with the same
 * parameters. The View exposes request methods and matching ...Success callbacks that take the
 * corresponding ServiceResult, so each Model reply has its own delivery point. Only the statistics
 * request has an error callback in this contract.
 */
package com.norrotia.app.wenwen.ui.app.ego.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInResultDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.homework.entity.CheckHomeWorkDTO;
import com.tencent.qcloud.presentation.dto.QueryTIMUserDataDTO;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

import java.util.List;

import rx.Observable;

public interface EgoMainProtocol {

    /**
     * Each method returns an Observable of ServiceResult, and EgoMainModel implements all ten of
     * them.
     */
    interface Model extends BaseModel {
        Observable<ServiceResult<EgoUserStatisticsDTO>> getEgoStatistics();
        Observable<ServiceResult<UserBean>> getUserDetailInfo();
        Observable<ServiceResult<UpdateInfoDTO>> checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO);
        Observable<ServiceResult<SignInResultDTO>> signIn(SignInDTO mSignInDTO);
        Observable<ServiceResult<PageResult<List<WordDTO>>>> getWalkmanWordList(QueryWalkManWordDTO queryWordDTO);
        Observable<ServiceResult<PageResult<List<WordDTO>>>> getWalkmanAlbumWordList(QueryAlbumWordDTO mQueryAlbumWordDTO);
        Observable<ServiceResult<TIMUserDataDTOResult>> getTIMUserInfo(QueryTIMUserDataDTO mTimUserDataDTO);
        Observable<ServiceResult<Boolean>> disablePK(SettingPkStatusDTO mPkStatusDTO);
        Observable<ServiceResult<Boolean>> checkHomework(CheckHomeWorkDTO mCheckHomeWorkDTO);
        Observable<ServiceResult<Boolean>> checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO);
    }

    interface View extends BaseView {

        /**
         * getEgoStatistics and refreshEgoStatistics are separate entry points, but the contract
         * gives them a single success callback and a single error callback.
         */
        void getEgoStatistics();
        void refreshEgoStatistics();
        void getEgoStatisticsSuccess(ServiceResult<EgoUserStatisticsDTO> mResult);
        void getEgoStatisticsError();

        void getUserDetailInfo();
        /**
         * Unlike the other success callbacks this one takes no result, so the fetched UserBean
         * does not pass through it.
         */
        void getUserDetailInfoSuccess();

        void checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO);
        void checkAppUpdateInfoSuccess(ServiceResult<UpdateInfoDTO> mResult);

        //签到
        void signIn(SignInDTO mSignInDTO);
        void signInSuccess(ServiceResult<SignInResultDTO> mResult);

        //getWalkmanWordList
        void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO);
        /**
         * The word-list success callbacks also receive the query object that produced the page,
         * letting the view match each page to the request that asked for it.
         */
        void getWalkmanWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> mResult, QueryWalkManWordDTO queryWordDTO);

        //getWalkmanAlbumWordList
        void getWalkmanAlbumWordList(QueryAlbumWordDTO mAlbumWordDTO);
        void getWalkmanAlbumWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> mResult, QueryAlbumWordDTO mAlbumWordDTO);

        /**
         * getTIMUserInfo is overloaded on the View with a no-argument form and a DTO form, while
         * the Presenter declares only the DTO form.
         */
        void getTIMUserInfo();
        void getTIMUserInfo(QueryTIMUserDataDTO mTimUserDataDTO);
        void getTIMUserInfoSuccess(ServiceResult<TIMUserDataDTOResult> mResult);

        void disablePK(SettingPkStatusDTO mPkStatusDTO);
        /**
         * This overload takes only a group id string, whereas the Presenter and Model accept only
         * SettingPkStatusDTO.
         */
        void disablePK(String groupId);
        void disablePKSuccess(ServiceResult<Boolean> mResult);

        void checkHomework(CheckHomeWorkDTO mCheckHomeWorkDTO);
        void checkHomeworkSuccess(ServiceResult<Boolean> mResult);

        void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO);
        void checkGroupMsgSuccess(ServiceResult<Boolean> mResult);

        /**
         * createPkGroupInfoSuccess and dismissPKGroupInfo have no Model or Presenter counterpart
         * in this contract.
         */
        void createPkGroupInfoSuccess(String groupId);
        void dismissPKGroupInfo();


        /**
         * Likewise has no Model call here; deleteWalkmanAlbumData below is the only member that
         * takes WalkmanAlbumDTO.
         */
        void lazyReloadWalkmanWordData();

        void deleteWalkmanAlbumData(WalkmanAlbumDTO albumDTO);

    }

    /**
     * The abstract methods mirror the Model one to one by name and parameter type, and
     * BasePresenter's type parameters bind the Model and View types.
     */
    abstract class Presenter extends BasePresenter<Model, View> {


        public abstract void getEgoStatistics();

        public abstract void getUserDetailInfo();

        public abstract void checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO);

        public abstract void signIn(SignInDTO mSignInDTO);

        public abstract void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO);

        public abstract void getWalkmanAlbumWordList(QueryAlbumWordDTO mQueryAlbumWordDTO);

        public abstract void getTIMUserInfo(QueryTIMUserDataDTO mQueryTIMUserDataDTO);

        public abstract void disablePK(SettingPkStatusDTO mPkStatusDTO);

        public abstract void checkHomework(CheckHomeWorkDTO mCheckHomeWorkDTO);

        public abstract void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO);

    }
}
