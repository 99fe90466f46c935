/*
 * Runs the two save steps for the note screen and reports back to its view. `save` uploads the
 * local images, and on a complete result it passes the returned codes to `mView.saveFileSuccess`,
 * which in turn calls `saveNoteFile`. `saveNoteFile` stores the note, posts a refresh event and
 * tells the view it succeeded. Every failure path hides the progress dialog and shows a message.
 * On success, the dialog stays up until the view's `saveSuccess` hides it.
 */
package com.norrotia.app.wenwen.ui.app.note.add;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AddNoteFilePresenter extends AddNoteFileProtocol.Presenter {

    @Override
    public void save(List<ImageItem> photo) {
        // Subscriptions are kept in `mRxManager`, which tracks them for this presenter.
        mRxManager.add(mModel.saveFile(photo)
                .subscribe(new NorrotiaObserver<ServiceResult<List<String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // This default is shown when the exception has no display message of its
                        // own.
                        String msg = "服务器错误";
                        msg = e.getDisplayMessageDefault(msg);
                        ProcessDialogUtil.hide();
                        mView.showMsg(msg, AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<List<String>> result) {
                        if (!result.success) {
                            handleServiceResult(result, mView);
                            ProcessDialogUtil.hide();
                        } else {
                            List<String> attachmentBeens = new ArrayList<>();
                            // The upload counts as successful only if one code comes back per
                            // photo. For example, 3 photos with 2 codes is treated as a failure
                            // and the note is not saved.
                            if (!CollectionUtils.isEmpty(result.data) && result.data.size() == photo.size()) {
                                for (String s : result.data) {
                                    attachmentBeens.add(s);
                                }
                                mView.saveFileSuccess(attachmentBeens);
                            } else {
                                ProcessDialogUtil.hide();
                                mView.showMsg("图片保存失败，请重试", AppMsg.STYLE_CONFIRM);
                            }
                        }

                    }
                }));
    }

    @Override
    public void saveNoteFile(NoteBean noteBean) {
        mRxManager.add(mModel.addNoteFile(noteBean)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        String msg = "服务器错误";
                        msg = e.getDisplayMessageDefault(msg);
                        ProcessDialogUtil.hide();
                        mView.showMsg(msg, AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        if (!result.success) {
                            handleServiceResult(result, mView);
                            ProcessDialogUtil.hide();
                        } else {
                            // The refresh event is posted before the view finishes, so listeners
                            // of the refresh code can reload the note list.
                            mRxManager.post(OBSERVABLE_CODE.REFRESH_NOTE.code, OBSERVABLE_CODE.REFRESH_NOTE.describe);
                            mView.saveSuccess();
                        }
                    }
                }));
    }
}
