package com.norrotia.app.wenwen.ui.app.main;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

/**
 * 首页请求: 结果原样交给View, 由View自己判断 success
 */
public class MainIndexPresenter extends MainIndexProtocol.Presenter {

    /**
     * 登录成功后刷新个人信息
     */
    @Override
    public void onStart() {
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code, o -> mView.getUserDetailInfo());
    }

    @Override
    public void getUserDetailInfo() {
        mRxManager.add(mModel.getUserDetailInfo()
                .subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<UserBean> result) {
                        mView.getUserDetailInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void getTIMUserInfo() {
        mRxManager.add(mModel.getTIMUserInfo()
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
                        mView.getTIMUserInfoSuccess(result);
                    }
                }));
    }

    /**
     * 静默检查更新, 网络错误不提示
     */
    @Override
    public void checkAppUpdateInfo(QueryUpdateDTO dto) {
        mRxManager.add(mModel.checkAppUpdateInfo(dto)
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
                        mView.checkAppUpdateInfoSuccess(result);
                    }
                }));
    }
}
