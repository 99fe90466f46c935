/*
 * Runs the group search screen's requests and relays their results to the view. Each request
 * method subscribes to the model's Observable and registers the subscription with mRxManager. In
 * every one, onNext hides the progress dialog and then either calls the view's matching ...Success
 * method when result.success is true or hands the result to handleServiceResult. onError hides the
 * dialog and shows the error's display message as an alert. onStart also subscribes to the
 * card-name event, which is how the name typed in the edit screen reaches the activity's join
 * flow.
 */
package com.norrotia.app.wenwen.ui.app.group.search;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.GroupListDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.JoinGroupDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;

import rx.functions.Action1;

public class GroupSearchPresenter extends GroupSearchProtocol.Presenter {

    @Override
    public void joinGroup(JoinGroupDTO mJoinGroupDTO) {
        // Only a successful ServiceResult reaches joinGroupSuccess, so the view there checks
        // nothing but result.data.
        mRxManager.add(mModel.joinGroup(mJoinGroupDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.joinGroupSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void detailGroup(QueryGroupDTO queryGroupDTO) {
        mRxManager.add(mModel.detailGroup(queryGroupDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<GroupSimpleDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<GroupSimpleDTO> result) {
                        ProcessDialogUtil.hide();
                        // An unsuccessful result never reaches detailGroupSuccess, so the list
                        // keeps its previous contents.
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.detailGroupSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getGroupList() {
        mRxManager.add(mModel.getGroupList()
                .subscribe(new NorrotiaObserver<ServiceResult<GroupListDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<GroupListDTO> result) {
                        ProcessDialogUtil.hide();
                        // The membership map is filled only on success; a failed load leaves
                        // joinGroupMap as it was.
                        if(!result.success){
                            handleServiceResult(result, mView);
                        } else {
                            mView.getGroupListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void onStart() {
        // Listens on FILL_GROUP_CARD_NAME_SUCCESS, the same code the activity puts in the
        // EditTextActivity bundle; payloads that are not Strings are ignored.
        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_GROUP_CARD_NAME_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                if (o instanceof String) {
                    mView.fillGroupCardNameSuccess((String) o);
                }
            }
        });
    }
}
