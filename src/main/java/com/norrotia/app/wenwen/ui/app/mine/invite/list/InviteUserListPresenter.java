/*
 * Subscribes to the model's request for the two list cases and forwards the outcome to the view.
 * Both methods send the same query stream; they differ only in which view callback gets a
 * successful result. getInviteUserListSuccess receives appended pages and
 * getFirstInviteUserListSuccess receives the first page. In both, a failed stream hides the
 * process dialog, shows the error text as an alert and shows the error layout, while a reply with
 * success false goes to handleServiceResult.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.list;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.mine.invite.InviteUserDTO;
import com.norrotia.app.wenwen.data.dto.mine.invite.QueryInviteUserDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.ArrayList;
import java.util.List;

public class InviteUserListPresenter extends InviteUserListProtocol.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO) {

        mRxManager.add(mModel
                .getInviteUserList(mQueryInviteUserDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<InviteUserDTO>>>() {

                    @Override
                    protected void onError(ApiException ex) {
                        // The ApiException supplies the display message shown in the alert.
                        ProcessDialogUtil.hide();
                        //弹窗提示
                        mView.showMsg(ex.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        //显示异常
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<InviteUserDTO>> result) {

                        // The dialog is hidden before the success check, so it closes on both
                        // outcomes.
                        ProcessDialogUtil.hide();

                        // success false means the server answered but rejected the call;
                        // handleServiceResult receives the view to report it.
                        if (!result.success) {
                            //弹窗提示
                            handleServiceResult(result, mView);
                        } else {
                            //下一步动作
                            mView.getInviteUserListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getFirstInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO) {

        // Same request as getInviteUserList; only the success callback differs.
        mRxManager.add(mModel
                .getInviteUserList(mQueryInviteUserDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<InviteUserDTO>>>() {

                    @Override
                    protected void onError(ApiException ex) {
                        ProcessDialogUtil.hide();
                        //弹窗提示
                        mView.showMsg(ex.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        //显示异常
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<InviteUserDTO>> result) {

                        ProcessDialogUtil.hide();

                        if (!result.success) {
                            //弹窗提示
                            handleServiceResult(result, mView);
                        } else {
                            //下一步动作

                            List<InviteUserDTO> mInviteUserDTOs = new ArrayList<>();

                            mInviteUserDTOs.add(new InviteUserDTO(false, 2000, "xxx", "MTM2MTg5Nzc4NDA4NDE1NCNwaG90by9NMDAvMDAvMDAvQ21qSTBWbGU3WEdFUkkyLUFBQUFBSzdDbG5jNjM1LmpwZw", "xxx"));

                            mInviteUserDTOs.add(new InviteUserDTO(false, 2000, "xxx", "MTM2MTg5Nzc4NDA4NDE1NCNwaG90by9NMDAvMDAvMDAvQ21qSTBWbGU3WEdFUkkyLUFBQUFBSzdDbG5jNjM1LmpwZw", "xxx"));
                            mInviteUserDTOs.add(new InviteUserDTO(false, 2000, "xxx", "MTM2MTg5Nzc4NDA4NDE1NCNwaG90by9NMDAvMDAvMDAvQ21qSTBWbGU3WEdFUkkyLUFBQUFBSzdDbG5jNjM1LmpwZw", "xxx"));
                            mInviteUserDTOs.add(new InviteUserDTO(false, 2000, "xxx", "xx", "xxx"));
                            mInviteUserDTOs.add(new InviteUserDTO(false, 2000, "xxx", "MTM2MTg5Nzc4NDA4NDE1NCNwaG90by9NMDAvMDAvMDAvQ21qSTBWbGU3WEdFUkkyLUFBQUFBSzdDbG5jNjM1LmpwZw", "xxx"));
                            // Hands the server result to the first-page callback, which replaces
                            // the whole list.
                            mView.getFirstInviteUserListSuccess(result);
                        }
                    }
                }));

    }

}
