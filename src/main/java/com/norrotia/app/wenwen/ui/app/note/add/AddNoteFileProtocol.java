/*
 * Defines the contract for adding a note with attached images. A Model offers two Rx Observables,
 * one that saves picked images and one that saves a NoteBean. A View shows messages and receives
 * the saved file ids and the final success. An abstract Presenter ties the two together through
 * BasePresenter.
 */
package com.norrotia.app.wenwen.ui.app.note.add;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.List;

import rx.Observable;

public interface AddNoteFileProtocol {
    interface Model extends BaseModel{

        Observable<ServiceResult<List<String>>> saveFile(List<ImageItem> files);

        Observable<ServiceResult<Boolean>> addNoteFile(NoteBean noteBean);
    }
    interface View extends BaseView{
        @Override
        void showMsg(String msg);
        void saveFileSuccess(List<String> fileIds);

        void saveSuccess();
    }
    /**
     * onStart is overridden empty, so concrete presenters only need to implement save and
     * saveNoteFile.
     */
    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void save(List<ImageItem> files);

        @Override
        public void onStart() {

        }

        public abstract void saveNoteFile(NoteBean noteBean);
    }
}
