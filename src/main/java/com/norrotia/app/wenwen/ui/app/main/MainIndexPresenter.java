/*
 * Issues the main screen's network requests through mModel and routes the results in two ways. The
 * no-argument methods forward each raw ServiceResult to a matching mView callback and only print
 * errors. The callback overloads run through request, which unwraps data on success and otherwise
 * shows a message and calls onFailure. Every subscription is handed to mRxManager.
 */
package com.norrotia.app.wenwen.ui.app.main;

import android.support.v4.util.ArrayMap;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.course.AppModuleBaseDTO;
import com.norrotia.app.wenwen.data.dto.course.MyCourseDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.SubjectListBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.UnitDataResult;
import com.norrotia.app.wenwen.data.query.Page;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 首页请求: 结果原样交给View, 由View自己判断 success
 */
public class MainIndexPresenter extends MainIndexProtocol.Presenter {

    /**
     * 登录成功后刷新个人信息
     */
    @Override
    public void onStart() {
        // The event payload o is ignored; the handler calls mView.getUserDetailInfo(), the view's
        // method rather than this presenter's.
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code, o -> mView.getUserDetailInfo());
    }

    @Override
    public void getUserDetailInfo() {
        // Unlike the overload below, this does not hide the progress dialog or check
        // result.success. Errors are only printed, so the view gets no callback on a network
        // failure.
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
                        // Called for any response that reaches onNext, whether success is true or
                        // false.
                        mView.getUserDetailInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void getTIMUserInfo() {
        // Same pattern as getUserDetailInfo: the TIM user data result is forwarded untouched and
        // failures are only printed.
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
        // The dto is passed to the model unchanged; onError only prints, so a failed check never
        // reaches mView.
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

    // 课程/目录/学习页的请求: MainActivity 把结果交给发起请求的页面

    public void getHomeAppModuleInfo(ArrayMap<String, Object> params, Action1<AppModuleBaseDTO> onSuccess, Action0 onFailure) {
        // Each of these five overloads pairs a model call with the caller's callbacks; request
        // does all the success and failure handling.
        request(mModel.getHomeAppModuleInfo(params), onSuccess, onFailure);
    }

    public void getSubjectList(Map<String, Object> params, Action1<List<SubjectListBean>> onSuccess, Action0 onFailure) {
        request(mModel.getSubjectList(params), onSuccess, onFailure);
    }

    public void getSubjectUnitList(Map<String, Object> params, Action1<List<UnitDataResult>> onSuccess, Action0 onFailure) {
        request(mModel.getSubjectUnitList(params), onSuccess, onFailure);
    }

    public void getMyCoursesByState(Map<String, Object> params, Action1<Page<MyCourseDTO>> onSuccess, Action0 onFailure) {
        request(mModel.getMyCoursesByState(params), onSuccess, onFailure);
    }

    /**
     * Uses the same model call as the no-argument getUserDetailInfo, but through request it
     * delivers only result.data, and only when success is true.
     */
    public void getUserDetailInfo(Action1<UserBean> onSuccess, Action0 onFailure) {
        request(mModel.getUserDetailInfo(), onSuccess, onFailure);
    }

    /**
     * 成功的数据交给 onSuccess; 失败(服务端失败或网络错误)照常提示后调 onFailure, 让页面停下加载
     */
    private <T> void request(Observable<ServiceResult<T>> call, Action1<T> onSuccess, Action0 onFailure) {
        // onSuccess and onFailure are invoked without null checks, so callers must pass non-null
        // actions.
        mRxManager.add(call
                .subscribe(new NorrotiaObserver<ServiceResult<T>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The progress dialog is hidden before the message and the callback, on
                        // both the error path and the response path.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        // Runs after showMsg, so on a network error the caller gets no data, only
                        // this signal.
                        onFailure.call();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<T> result) {
                        ProcessDialogUtil.hide();
                        // For example, a response with success true and data holding a Page goes
                        // straight to onSuccess. With success false, handleServiceResult receives
                        // the result and the view, and then onFailure runs.
                        if (result.success) {
                            onSuccess.call(result.data);
                        } else {
                            handleServiceResult(result, mView);
                            onFailure.call();
                        }
                    }
                }));
    }
}
