/*
 * Drives the note list screen: each action builds a request, subscribes to the matching model
 * Observable, registers that subscription with mRxManager, and reports back to the view. Every
 * observer splits outcomes three ways. Errors arrive in onError as an ApiException, a reply with
 * success false goes to handleServiceResult, and a successful reply updates the view, usually
 * through refreshNotes so the list reloads. onStart listens for two refresh event codes on
 * mRxManager, and each event reloads the list.
 */
package com.norrotia.app.wenwen.ui.app.note.main;

import android.content.DialogInterface;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;
import java.util.Map;
import java.util.Stack;

public class NoteMainPresenter extends NoteMainProtocol.Presenter {

    @Override
    public void getNoteList(NoteSearch input) {
        mRxManager.add(mModel.getNoteList(input).subscribe(new NorrotiaObserver<ServiceResult<NoteListResult>>() {
            @Override
            protected void onError(ApiException ex) {
                String msg = "";
                // The ApiException supplies the text shown to the user, with msg as its fallback.
                msg = ex.getDisplayMessageDefault(msg);
                mView.showMsg(msg, AppMsg.STYLE_ALERT);
                // On a failed load the view switches to its error layout as well as showing the
                // alert.
                mView.showErrorLayout();
                ProcessDialogUtil.hide();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<NoteListResult> result) {
                // The loading layout and progress dialog are hidden before the success check, so
                // they close whether or not the server accepted the request.
                mView.hideLoadingLayout();
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.hideLoadingLayout();
                    mView.getNoteListSuccess(result.data);
                    ProcessDialogUtil.hide();
                }
            }
        }));
    }

    @Override
    public void addNoteDir(String dirName, String parent, DialogInterface dialog) {
        // The new directory is created under the given parent id and owned by the current user,
        // whose id is read from WenWenApplication at call time.
        NoteBean body = new NoteBean();
        body.setParentId(parent);
        body.setName(dirName);
        body.setUserId(WenWenApplication.currentUser().id);
        mRxManager.add(mModel.addNoteDir(body).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException ex) {
                ProcessDialogUtil.hide();
                mView.showMsg("添加失败", AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                // The input dialog is closed as soon as any reply arrives, even one with success
                // false; only onError leaves it open.
                mView.hideDialog(dialog);
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.refreshNotes();
                    mView.showMsg("添加成功");
                }
            }
        }));
    }

    @Override
    public void renameNoteDir(String dirId, String dirName, DialogInterface dialog) {
        // No parent id is set here. The existing directory's id and the new name are sent through
        // the same addNoteDir call used for creation.
        NoteBean body = new NoteBean();
        body.setName(dirName);
        body.setUserId(WenWenApplication.currentUser().id);
        body.setId(dirId);
        mRxManager.add(mModel.addNoteDir(body).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException ex) {
                ProcessDialogUtil.hide();
                mView.showMsg("重命名失败", AppMsg.STYLE_CONFIRM);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                mView.hideDialog(dialog);
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.refreshNotes();
                    mView.showMsg("重命名成功");
                }
            }
        }));
    }

    @Override
    public void deleteNote(Map<String, List<String>> input) {
        mRxManager.add(mModel.deleteNote(input).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException ex) {
                // Unlike the other actions, deletion neither hides the progress dialog nor closes
                // a dialog; it only reports the outcome and reloads on success.
                mView.showMsg("删除失败", AppMsg.STYLE_CONFIRM);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.refreshNotes();
                    mView.showMsg("删除成功");
                }
            }
        }));
    }

    @Override
    public void renameNoteFile(String dirId, String dirName, DialogInterface dialog) {
        NoteBean body = new NoteBean();
        body.setName(dirName);
        body.setUserId(WenWenApplication.currentUser().id);
        body.setId(dirId);
        // File renames go through addNoteFile with the file's id set, just as directory renames
        // reuse addNoteDir.
        mRxManager.add(mModel.addNoteFile(body).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException ex) {
                ProcessDialogUtil.hide();
                mView.showMsg("重命名失败", AppMsg.STYLE_CONFIRM);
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
                    // Here the dialog is closed only on success, so a rejected rename leaves it
                    // open.
                    mView.hideDialog(dialog);
                    mView.refreshNotes();
                    mView.showMsg("重命名成功");
                }
            }
        }));
    }

    @Override
    public void onStart() {
        // Any REFRESH_NOTE event reloads the list, and its payload is ignored.
        mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_NOTE.code, (t) -> mView.refreshNotes());

        mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_NOTE_DIRS.code, (t) -> {
            // The REFRESH_NOTE_DIRS payload must be a Stack<String>. It becomes the view's current
            // directory stack before the reload, and any other payload type throws
            // ClassCastException here.
            mView.setCurDir(((Stack<String>)t));
            mView.refreshNotes();
        });
    }
}
