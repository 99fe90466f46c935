/*
 * Runs the model's calls and turns each outcome into a view call. Every subscription is added to
 * mRxManager. A response with success false goes to handleServiceResult, and an ApiException
 * becomes an alert message. A successful list response passes its data to getNoteListSuccess, and
 * a successful delete makes the view reload the current folder, then show a message.
 */
package com.norrotia.app.wenwen.ui.app.note.edit;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;
import java.util.Map;

public class NoteEditPresenter extends NoteEditeProtocol.Presenter {


  @Override
  public void onStart() {

  }


  @Override
  public void getNoteList(NoteSearch search) {
    mRxManager.add(mModel.getNoteList(search).subscribe(
        new NorrotiaObserver<ServiceResult<NoteListResult>>() {
          @Override
          protected void onError(ApiException e) {
            String msg = "获取笔记列表失败，请检查网络";
            // Shows the exception's own display message if it has one, else the default text about
            // failing to load the list.
            msg = e.getDisplayMessageDefault(msg);
            mView.showMsg(msg, AppMsg.STYLE_ALERT);
          }


          @Override
          public void onCompleted() {

          }


          @Override
          public void onNext(ServiceResult<NoteListResult> result) {
            // A response arrived, but the server flagged failure; the shared handler deals with it
            // instead of the alert.
            if (!result.success) {
              handleServiceResult(result, mView);
            } else {
              mView.getNoteListSuccess(result.data);
            }
          }
        }));
  }


  @Override
  public void deleteNote(Map<String, List<String>> param) {
    mRxManager.add(mModel.deleteNote(param).subscribe(
        new NorrotiaObserver<ServiceResult<Boolean>>() {
          @Override
          protected void onError(ApiException e) {
            String msg = "删除失败";
            msg = e.getDisplayMessageDefault(msg);
            mView.showMsg(msg, AppMsg.STYLE_ALERT);
          }


          @Override
          public void onCompleted() {

          }


          @Override
          public void onNext(ServiceResult<Boolean> result) {
            if (!result.success) {
              handleServiceResult(result, mView);
            } else {
              // The reload happens before the message and uses the stack top at that moment, so
              // the same folder is shown again.
              mView.refreshNotes();

              mView.showMsg("删除成功");
            }
          }
        }));


  }
}
