/*
 * States what the edit screen's model, view and presenter must provide to each other. The model
 * returns observables of service results. The presenter gets its model and view through
 * BasePresenter's type parameters, and the view takes list data and reload requests back from the
 * presenter.
 */
package com.norrotia.app.wenwen.ui.app.note.edit;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface NoteEditeProtocol {

  interface Model extends BaseModel {

    Observable<ServiceResult<NoteListResult>> getNoteList(NoteSearch search);

    /**
     * Each key of the map names an item kind, "folders" or "files", and maps to a list of ids.
     */
    Observable<ServiceResult<Boolean>> deleteNote(Map<String,List<String>> param);

  }

  interface View extends BaseView {

    /**
     * Redeclares BaseView's one-argument showMsg. The presenter also calls a two-argument form
     * with an AppMsg style.
     */
    @Override
    void showMsg(String msg);

    /**
     * Receives only the data part of a response whose success flag is true.
     */
    void getNoteListSuccess(NoteListResult result);

    /**
     * Called by the presenter after a successful delete.
     */
    void refreshNotes();

  }

  abstract class Presenter extends BasePresenter<Model, View> {

    public abstract void getNoteList(NoteSearch search);

    public abstract void deleteNote(Map<String,List<String>> param);

  }

}
