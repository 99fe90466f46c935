/*
 * Presenter for the Ego main screen. Each request method subscribes to the matching model call,
 * registers the subscription with mRxManager, and turns the returned ServiceResult into a view
 * callback. Where the screen shows a progress dialog or loading layout, the method hides it as
 * well. Most onError handlers only print the stack trace, and most methods stay silent when
 * result.success is false; only getEgoStatistics and signIn pass failed results to a result
 * handler. onStart maps OBSERVABLE_CODE events to these flows: it builds word-list queries for
 * album changes and routes them through the view, and it refreshes the cached current user after
 * profile or login events.
 */
package com.norrotia.app.wenwen.ui.app.ego.main;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.LoadAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WALKMAN_WORD_LOAD_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInResultDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.homework.entity.CheckHomeWorkDTO;
import com.tencent.bugly.imsdk.crashreport.CrashReport;
import com.tencent.qcloud.presentation.dto.QueryTIMUserDataDTO;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

import java.util.List;

/**
 * Relies on mRxManager, mModel, mView and mContext, which are not declared here and are inherited
 * from EgoMainProtocol.Presenter. Every onCompleted below is empty, so all UI work happens in
 * onNext or onError.
 */
public class EgoMainPresenter extends EgoMainProtocol.Presenter {

    @Override
    public void getEgoStatistics() {

        // The subscription is handed to mRxManager and the method returns at once; the outcome
        // reaches the view only through the observer below.
        mRxManager.add(mModel.getEgoStatistics()
                .subscribe(new NorrotiaObserver<ServiceResult<EgoUserStatisticsDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed request clears both the progress dialog and the loading layout
                        // before reporting the error, so neither indicator is left showing on this
                        // path.
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.getEgoStatisticsError();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<EgoUserStatisticsDTO> result) {
                        // Both indicators are cleared before the success check, so they disappear
                        // on server-side failures as well as on successes.
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if(!result.success){
                            // WenWenConst.EGO_VERSION picks the failure handler: when it is true a
                            // failed result goes to handleServiceResult2, otherwise to
                            // handleServiceResult. Either way getEgoStatisticsError follows,
                            // giving the view the same error callback as onError.
                            if(WenWenConst.EGO_VERSION){
                                handleServiceResult2(result, mView);
                            }else{
                                handleServiceResult(result, mView);
                            }
                            mView.getEgoStatisticsError();
                        }else{
                            mView.getEgoStatisticsSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getUserDetailInfo() {
        // Refreshes the locally held user from the server; onStart also calls this for the
        // MODIFY_USER_INFO_SUCCESS and FINISH_LOGIN_SUCCESS events.
        mRxManager.add(mModel.getUserDetailInfo()
                .subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        // Only the dialog is hidden here; the view gets no callback on failure and
                        // the cached user keeps its earlier values.
                        ProcessDialogUtil.hide();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<UserBean> result) {
                        ProcessDialogUtil.hide();
                        // A result with success false is ignored, so the in-memory and stored user
                        // stay unchanged and getUserDetailInfoSuccess is not called.
                        if (result.success) {
                            // Only photo, invitation, nickname, rewardBeanNum and id are copied
                            // onto the object from WenWenApplication.currentUser(); its other
                            // fields keep their earlier values, while the whole server bean is
                            // what gets stored below.
                            UserBean mUserBean = result.data;
                            // 更新个人信息
                            WenWenApplication.currentUser().photo = mUserBean.photo;
                            WenWenApplication.currentUser().invitation = mUserBean.invitation;
                            WenWenApplication.currentUser().nickname = mUserBean.nickname;
                            WenWenApplication.currentUser().rewardBeanNum = mUserBean.rewardBeanNum;
                            // The user id is taken from the server bean; CrashReport below is
                            // given the mobile number.
                            WenWenApplication.currentUser().id = mUserBean.id;
                            // 保存最新的用户信息
                            CrashReport.setUserId(mUserBean.getMobile());
                            // The view is told only after both the in-memory copy and the stored
                            // bean have been updated.
                            UserBeanUtil.putUserBean(mUserBean);
                            mView.getUserDetailInfoSuccess();
                        }
                    }
                }));
    }

    @Override
    public void checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO) {
        // The update check fails quietly: errors are printed and unsuccessful results dropped, so
        // checkAppUpdateInfoSuccess fires only with a successful result.
        mRxManager.add(mModel.checkAppUpdateInfo(queryUpdateDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<UpdateInfoDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<UpdateInfoDTO> result) {
                        if (result.success) {
                            mView.checkAppUpdateInfoSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void signIn(SignInDTO mSignInDTO) {
        // Unlike the statistics call, signIn sends every failed result to handleServiceResult2,
        // whatever the value of WenWenConst.EGO_VERSION.
        mRxManager.add(mModel.signIn(mSignInDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<SignInResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<SignInResultDTO> result) {
                        ProcessDialogUtil.hide();
                        if(!result.success){
                            handleServiceResult2(result, mView);
                        }else{
                            mView.signInSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO) {
        // The query object is returned to the view together with the page, so the view can tell
        // which request and load type the result belongs to.
        mRxManager.add(mModel.getWalkmanWordList(queryWordDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<WordDTO>>> result) {
                        if (result.success) {
                            mView.getWalkmanWordListSuccess(result, queryWordDTO);
                        }
                    }
                }));
    }

    @Override
    public void getWalkmanAlbumWordList(QueryAlbumWordDTO mQueryAlbumWordDTO) {
        // Same pattern as getWalkmanWordList but scoped to one album; the QueryAlbumWordDTO goes
        // back with the result for the same reason.
        mRxManager.add(mModel.getWalkmanAlbumWordList(mQueryAlbumWordDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<WordDTO>>> result) {
                        if (result.success) {
                            mView.getWalkmanAlbumWordListSuccess(result, mQueryAlbumWordDTO);
                        }
                    }
                }));
    }

    @Override
    public void getTIMUserInfo(QueryTIMUserDataDTO mTimUserDataDTO) {
        // Errors and unsuccessful results are dropped, so a failed fetch leaves the view without
        // getTIMUserInfoSuccess and nothing here retries it.
        mRxManager.add(mModel.getTIMUserInfo(mTimUserDataDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<TIMUserDataDTOResult>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<TIMUserDataDTOResult> result) {
                        if (result.success) {
                            mView.getTIMUserInfoSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void checkHomework(CheckHomeWorkDTO mCheckHomeWorkDTO) {
        // checkHomework, checkGroupMsg and disablePK share one shape: on success the Boolean
        // ServiceResult is forwarded whole and the view reads the value itself.
        mRxManager.add(mModel.checkHomework(mCheckHomeWorkDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        if (result.success) {
                            mView.checkHomeworkSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        mRxManager.add(mModel.checkGroupMsg(mCheckGroupMsgDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        if (result.success) {
                            mView.checkGroupMsgSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void disablePK(SettingPkStatusDTO mPkStatusDTO) {
        mRxManager.add(mModel.disablePK(mPkStatusDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        // Only the success flag is checked, so a successful result is forwarded
                        // even when its Boolean payload is false.
                        if (result.success) {
                            mView.disablePKSuccess(result);
                        }
                    }
                }));
    }

    /**
     * Registers event handlers keyed by OBSERVABLE_CODE values through mRxManager for mContext.
     * Each lambda receives the posted payload as o. Handlers either refresh the user, ask the view
     * to start a request, or pass a typed payload straight to the view.
     */
    @Override
    public void onStart() {
        // A profile edit needs only the user refresh, not the IM step that the login handler adds.
        mRxManager.on(mContext, OBSERVABLE_CODE.MODIFY_USER_INFO_SUCCESS.code, o -> {
            getUserDetailInfo();
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code, o -> {
            // 1 个人信息
            getUserDetailInfo();
            // 2 登录IM
            mView.getTIMUserInfo();
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.LAZY_RELOAD_WALKMAN_WORD_DATA.code, o -> {
            mView.lazyReloadWalkmanWordData();
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, o -> {
            // 需要重新加载单词本页面的数据
            LoadAlbumWordDTO mLoadAlbumWordDTO = new LoadAlbumWordDTO();
            // LoadAlbumWordDTO acts only as a local holder: its load type is copied into the query
            // and the object is then discarded. An INIT reload is not tied to an album, so it uses
            // the three-argument QueryWalkManWordDTO with 0 and Integer.MAX_VALUE.
            mLoadAlbumWordDTO.mLoadType = WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_INIT.code;
            QueryWalkManWordDTO walkManWordDTOm = new QueryWalkManWordDTO(
                    0, Integer.MAX_VALUE, mLoadAlbumWordDTO.mLoadType);
            mView.getWalkmanWordList(walkManWordDTOm);
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.LOAD_WALKMAN_ALBUM_WORD_DATA.code, o -> {
            // A payload of any other type, or null, fails the instanceof check and the event is
            // ignored without an error.
            if (o instanceof WalkmanAlbumDTO) {
                WalkmanAlbumDTO mAlbumDTO = (WalkmanAlbumDTO) o;
                LoadAlbumWordDTO mLoadAlbumWordDTO = new LoadAlbumWordDTO();
                mLoadAlbumWordDTO.mLoadType = WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_ADD_ALBUM_DATA.code;
                mLoadAlbumWordDTO.mAlbumId = mAlbumDTO.id;
                // The request goes through the view instead of calling getWalkmanAlbumWordList
                // here directly, carrying load type CODE_LOAD_TYPE_ADD_ALBUM_DATA and the same 0
                // and Integer.MAX_VALUE pair as the other reloads.
                mView.getWalkmanAlbumWordList(
                        new QueryAlbumWordDTO(mLoadAlbumWordDTO.mAlbumId, 0,
                                Integer.MAX_VALUE, mLoadAlbumWordDTO.mLoadType));
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.DELETE_WALKMAN_ALBUM_WORD_DATA.code, o -> {
            if (o instanceof WalkmanAlbumDTO) {
                WalkmanAlbumDTO mAlbumDTO = (WalkmanAlbumDTO) o;
                // Removing the album's words is left entirely to the view; no server request
                // starts here.
                mView.deleteWalkmanAlbumData(mAlbumDTO);
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.MOVE_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code, o -> {
            if (o instanceof MoveAlbumWordDTO) {
                MoveAlbumWordDTO moveAlbumWordDTO = (MoveAlbumWordDTO) o;
                LoadAlbumWordDTO mLoadAlbumWordDTO = new LoadAlbumWordDTO();
                mLoadAlbumWordDTO.mLoadType = WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_ADD_ALBUM_DATA.code;
                // After a move, the album that gets reloaded is oldAlbumId, the album the words
                // left, using the same ADD_ALBUM_DATA load type as a plain album load.
                mLoadAlbumWordDTO.mAlbumId = moveAlbumWordDTO.oldAlbumId;
                mView.getWalkmanAlbumWordList(
                        new QueryAlbumWordDTO(mLoadAlbumWordDTO.mAlbumId, 0,
                                Integer.MAX_VALUE, mLoadAlbumWordDTO.mLoadType));
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.DELETE_WALKMAN_ALBUM.code, o -> {
            if (o instanceof WalkmanAlbumDTO) {
                WalkmanAlbumDTO mAlbumDTO = (WalkmanAlbumDTO) o;
                // 1 重新加载守护页面的数据
                LoadAlbumWordDTO mLoadAlbumWordDTO = new LoadAlbumWordDTO();
                // Deleting a whole album reloads the general walkman word list rather than an
                // album list. It uses type CODE_LOAD_TYPE_DELETE_ALBUM and passes the deleted
                // album's id as the first query argument.
                mLoadAlbumWordDTO.mLoadType = WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_DELETE_ALBUM.code;
                mLoadAlbumWordDTO.mAlbumId = mAlbumDTO.id;
                QueryWalkManWordDTO walkManWordDTOm = new QueryWalkManWordDTO(
                        mLoadAlbumWordDTO.mAlbumId, 0, Integer.MAX_VALUE, mLoadAlbumWordDTO.mLoadType);
                mView.getWalkmanWordList(walkManWordDTOm);
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.CHANGE_WALKMAN_ALBUM_SUCCESS.code, o -> {
            if(o instanceof WalkmanAlbumDTO){
                WalkmanAlbumDTO mAlbumDTO = (WalkmanAlbumDTO) o;
                LoadAlbumWordDTO mLoadAlbumWordDTO = new LoadAlbumWordDTO();
                mLoadAlbumWordDTO.mLoadType = WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_CHANGE_ALBUM.code;
                mLoadAlbumWordDTO.mAlbumId = mAlbumDTO.id;
                mView.getWalkmanAlbumWordList(
                        new QueryAlbumWordDTO(mLoadAlbumWordDTO.mAlbumId, 0,
                                Integer.MAX_VALUE, mLoadAlbumWordDTO.mLoadType));
                // After requesting the changed album's words, it posts REFRESH_EGO_STATISTICS_DATA
                // with its describe text as payload. This presenter listens for that same code
                // just below, where refreshEgoStatistics is called and the payload is ignored.
                mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, o -> {
            mView.refreshEgoStatistics();
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.CREATE_PK_GROUP_INFO_SUCCESS.code, o -> {
            // The chat room id arrives as the payload; a non-String payload is dropped.
            if(o instanceof String){
                String mChatRoomId = (String) o;
                mView.createPkGroupInfoSuccess(mChatRoomId);
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, o -> {
            mView.dismissPKGroupInfo();
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.DISABLE_EGO_PK_INFO.code, o -> {
            // The String payload goes to the view's disablePK as is; this class's own disablePK
            // takes a SettingPkStatusDTO instead.
            if(o instanceof String){
                mView.disablePK((String)o);
            }
        });
        // Repeats the IM step from the login handler without refreshing the user.
        mRxManager.on(mContext, OBSERVABLE_CODE.NEED_LOGIN_IM.code, o -> {
            mView.getTIMUserInfo();
        });
    }
}
