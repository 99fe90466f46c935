/*
 * Declares the contract for the folder-selection screen. The View receives folder lists and save
 * results, the Model returns Observables for the three server calls, and the abstract Presenter,
 * typed by Model and View, turns view requests into those calls.
 */
package com.norrotia.app.wenwen.ui.app.note.common;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.List;

import rx.Observable;

public interface CommNoteSelectFolderProtocol {

    /**
     * Implemented by the activity; the presenter calls these as results arrive.
     */
    interface View extends BaseView {
        void refreshNotes();

        void getNoteListSuccess(List<FoldersBean> result);

        @Override
        void showMsg(String msg);

        void saveSuccess();

        /**
         * Receives the uploaded attachment paths, or null when there were no photos to upload.
         */
        void saveFileSuccess(List<String> filepath);
    }

    /**
     * Each method returns an Observable that the presenter subscribes to, so no request starts
     * until then.
     */
    interface Model extends BaseModel {
        Observable<ServiceResult<List<FoldersBean>>> getNoteList(NoteFolderSearch search);
        Observable<ServiceResult<List<String>>> saveFile(List<ImageItem> photo);
        Observable<ServiceResult<Boolean>> addNoteFile(NoteBean noteBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getNoteList(NoteFolderSearch searchKey);
        public abstract void save(List<ImageItem> photo);
        public abstract void saveNoteFile(NoteBean noteBean);

    }

}
