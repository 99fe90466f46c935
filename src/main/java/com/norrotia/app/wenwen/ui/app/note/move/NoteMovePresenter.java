/*
 * Connects the model's observables to the move screen's view. Each subscription is added to
 * mRxManager. A failed request shows an alert built from a default text passed to
 * getDisplayMessageDefault. A response with success false goes to handleServiceResult. A
 * successful folder list is handed to getNoteListSuccess. A successful move shows a message and
 * calls the view's moveSuccess, and the view then calls this presenter's moveSuccess to post the
 * path stack as a REFRESH_NOTE_DIRS event.
 */
package com.norrotia.app.wenwen.ui.app.note.move;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;
import java.util.Map;
import java.util.Stack;

public class NoteMovePresenter extends NoteMoveProtocol.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void getNoteList(NoteFolderSearch search) {
        mRxManager.add(mModel.getNoteList(search).subscribe(new NorrotiaObserver<ServiceResult<List<FoldersBean>>>() {
            @Override
            protected void onError(ApiException e) {
                // The default text is used when getDisplayMessageDefault gives nothing better for
                // this exception.
                String errorMsg = "获取笔记列表失败，请检查网络";
                errorMsg = e.getDisplayMessageDefault(errorMsg);
                mView.showMsg(errorMsg, AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<List<FoldersBean>> result) {
                // A response that arrives but reports failure is handled here and not in onError.
                // In that case the view's list stays unchanged.
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getNoteListSuccess(result.data);
                }
            }
        }));
    }

    @Override

    public void moveNotes(Map<String, Object> param) {
        mRxManager.add(mModel.moveNotes(param).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                String errorMsg = "移动失败，请检查网络";
                errorMsg = e.getDisplayMessageDefault(errorMsg);
                mView.showMsg(errorMsg, AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    // The message comes before moveSuccess because moveSuccess finishes the
                    // activity.
                    mView.showMsg("移动成功");
                    mView.moveSuccess();
                }
            }
        }));
    }

    @Override
    public void moveSuccess(Stack<String> sourDir) {
        // Posts the stack object itself under the refresh code, so subscribers see the folder path
        // the user ended in.
        mRxManager.post(OBSERVABLE_CODE.REFRESH_NOTE_DIRS.code, sourDir);
    }
}
