/*
 * Runs the two phone-book requests through the model and routes each outcome to the view. Every
 * subscription is handed to mRxManager. On both error and result the progress dialog is hidden
 * first; stream errors become an alert message, while results branch on their success flag. A
 * refused add-friend result goes to the view's own error callback, whereas a refused contact query
 * goes to the inherited handleServiceResult.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.QueryWenWenContactDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.WenWenContactDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class PhoneBookListPresenter extends PhoneBookListProtocol.Presenter {
  @Override
  public void onStart() {
  }

  @Override
  public void addFriendByMobile(AddFriendDTO mFriendDTO) {
    // The subscription is added to mRxManager rather than kept locally, so the presenter's manager
    // holds it.
    this.mRxManager.add(this.mModel.addFriendByMobile(mFriendDTO)
        .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          protected void onError(ApiException e) {
            ProcessDialogUtil.hide();
            mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
          }

          @Override
          public void onNext(ServiceResult<Boolean> result) {
            ProcessDialogUtil.hide();
            // success false means the server answered but refused; the view receives the whole
            // result to decide how to show it.
            if(!result.success){
              mView.addFriendByMobileError(result);
            } else {
              mView.addFriendByMobileSuccess(result);
            }
          }
        })
    );
  }

  @Override
  public void getFirstWenWenContactDatas(QueryWenWenContactDTO mQueryWenWenContactDTO) {
    this.mRxManager.add(this.mModel.getWenWenContactDatas(mQueryWenWenContactDTO)
        .subscribe(new NorrotiaObserver<ServiceResult<List<WenWenContactDTO>>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          protected void onError(ApiException e) {
            ProcessDialogUtil.hide();
            mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
          }

          @Override
          public void onNext(ServiceResult<List<WenWenContactDTO>> result) {
            ProcessDialogUtil.hide();
            // The loading layout is hidden only when a result arrives, on either branch; the
            // onError path hides just the dialog.
            mView.hideLoadingLayout();
            if(!result.success){
              // Refused queries use the shared base handler instead of a screen-specific callback,
              // unlike addFriendByMobile.
              handleServiceResult(result, mView);
            } else {
              mView.getFirstWenWenContactDatasSuccess(result);
            }
          }
        })
    );
  }
}
