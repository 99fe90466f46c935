/*
 * Runs the folder-listing and note-saving requests for the activity and reports back through the
 * view interface. Each request subscribes to a model Observable and registers the subscription
 * with mRxManager. Three kinds of failure are handled: a result with success false goes to
 * handleServiceResult, an error arrives as an ApiException in onError, and a success leads to the
 * matching view callback. Saving chains two calls: save uploads the photos and hands the paths to
 * saveFileSuccess, which in turn calls saveNoteFile.
 */
package com.norrotia.app.wenwen.ui.app.note.common;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class CommNoteSelectFolderPresenter extends CommNoteSelectFolderProtocol.Presenter {


    @Override
    public void getNoteList(NoteFolderSearch searchKey) {
        mRxManager.add(mModel.getNoteList(searchKey)
            .subscribe(new NorrotiaObserver<ServiceResult<List<FoldersBean>>>() {

                @Override
                protected void onError(ApiException e) {
                    // Uses the exception's default display text, shown in the alert style.
                    String msg = e.getDisplayMessageDefault();
                    mView.showMsg(msg, AppMsg.STYLE_ALERT);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(ServiceResult<List<FoldersBean>> result) {
                    if (!result.success) {
                       handleServiceResult(result,mView);
                    } else {
                        mView.getNoteListSuccess(result.data);
                    }
                }
            })
        );
    }

    @Override
    public void save(List<ImageItem> photo) {
        mRxManager.add(mModel.saveFile(photo)
            .subscribe(new NorrotiaObserver<ServiceResult<List<String>>>() {

                @Override
                protected void onError(ApiException e) {
                    String msg = "服务器错误";
                    // "服务器错误" is passed as the default text in case the exception provides none.
                    msg = e.getDisplayMessageDefault(msg);
                    mView.showMsg(msg);
                    // Hides the progress dialog that the activity's save opened.
                    ProcessDialogUtil.hide();
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(ServiceResult<List<String>> result) {
                    if (!result.success) {
                        handleServiceResult(result,mView);
                    } else {
                        List<String> attachmentBeens = new ArrayList<>();
                        // The upload counts as successful only when it returns one path per photo.
                        // Example: 3 photos and 2 returned paths show the retry message, and the
                        // note is not saved.
                        if (!CollectionUtils.isEmpty(result.data) && result.data.size() == photo.size()) {
                            attachmentBeens.addAll(result.data);
                            mView.saveFileSuccess(attachmentBeens);
                        } else {
                            mView.showMsg("图片保存失败，请重试");
                        }
                    }
                }
            })
        );
    }

    @Override
    public void saveNoteFile(NoteBean noteFile) {
        mRxManager.add(mModel.addNoteFile(noteFile)
            .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

                @Override
                protected void onError(ApiException e) {
                    String msg = "服务器错误";
                    msg = e.getDisplayMessageDefault(msg);
                    mView.showMsg(msg);
                    ProcessDialogUtil.hide();
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(ServiceResult<Boolean> result) {
                    if (!result.success) {
                        handleServiceResult(result,mView);
                        ProcessDialogUtil.hide();
                    } else {
                        // REFRESH_NOTE is posted before the view finishes, so subscribers can
                        // reload their note lists.
                        mRxManager.post(OBSERVABLE_CODE.REFRESH_NOTE.code, OBSERVABLE_CODE.REFRESH_NOTE.describe);
                        mView.saveSuccess();
                    }
                }
            })
        );
    }

    @Override
    public void onStart() {

    }
}
