/*
 * Defines the contract among the move screen's model, view and presenter. The model returns
 * observables for listing folders and moving notes. The view receives the folder list, the move
 * result and messages. The presenter is an abstract base over this model and view, with methods
 * for loading a folder, submitting a move and announcing a finished move with its folder path.
 */
package com.norrotia.app.wenwen.ui.app.note.move;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;

import java.util.List;
import java.util.Map;
import java.util.Stack;

import rx.Observable;

public interface NoteMoveProtocol {

    interface Model extends BaseModel {

        Observable<ServiceResult<List<FoldersBean>>> getNoteList(NoteFolderSearch search);

        Observable<ServiceResult<Boolean>> moveNotes(Map<String, Object> param);

    }

    interface View extends BaseView {

        void refreshNotes();

        void moveSuccess();


        /**
         * Called with the data of a successful folder search, and the view rebuilds its list from
         * it.
         */
        void getNoteListSuccess(List<FoldersBean> result);

        @Override
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<NoteMoveProtocol.Model, NoteMoveProtocol.View> {

        public abstract void getNoteList(NoteFolderSearch search);

        public abstract void moveNotes(Map<String, Object> param);

        /**
         * Takes the view's current path stack, whose top is the folder the user ended in.
         */
        public abstract void moveSuccess(Stack<String> sourDir);

    }
}
