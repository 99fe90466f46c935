/*
 * Declares the contract between the note screen's three layers. The Model returns Observables of
 * ServiceResult from the server. The Presenter, typed to that Model and View through
 * BasePresenter, turns user actions into model calls. The View renders results and opens dialogs.
 * Dialog handles are passed from the View to the Presenter so the presenter can close them once a
 * reply arrives.
 */
package com.norrotia.app.wenwen.ui.app.note.main;

import android.content.DialogInterface;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.entity.note.NoteItemEntity;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;

import java.util.List;
import java.util.Map;
import java.util.Stack;

import rx.Observable;

public interface NoteMainProtocol {
    interface Model extends BaseModel {
        Observable<ServiceResult<NoteListResult>> getNoteList(NoteSearch input);
        Observable<ServiceResult<Boolean>> addNoteDir(NoteBean input);
        Observable<ServiceResult<Boolean>> addNoteFile(NoteBean input);
        Observable<ServiceResult<Boolean>> deleteNote(Map<String, List<String>> param);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getNoteList(NoteSearch input);
        public abstract void addNoteDir(String dirName, String parent, DialogInterface dialog);
        public abstract void renameNoteDir(String dirId, String dirName, DialogInterface dialog);
        public abstract void deleteNote(Map<String, List<String>> input);
        public abstract void renameNoteFile(String dirId, String dirName, DialogInterface dialog);
    }

    interface View extends BaseView {
        void getNoteListSuccess(NoteListResult result);
        void refreshNotes();
        void addNoteDir(String rootParentId, DialogInterface dialog);
        void addNoteFile();
        void renameNoteDir(String dirId, String dirName, DialogInterface dialog);
        void deleteNote(Map<String, List<String>> input);
        void showNoteFile(NoteItemEntity noteFile);
        void renameNoteFile(String dirId, String dirName, DialogInterface dialog);
        /**
         * Receives the stack delivered with a REFRESH_NOTE_DIRS event in the presenter.
         */
        void setCurDir(Stack<String> stack);
        void hideDialog(DialogInterface dialog);
        /**
         * Redeclared from BaseView as the one-argument form the presenter uses for success
         * messages; failures use a two-argument form with an AppMsg style.
         */
        @Override
        void showMsg(String msg);
    }
}
