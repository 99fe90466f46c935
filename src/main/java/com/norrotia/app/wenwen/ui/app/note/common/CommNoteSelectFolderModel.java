/*
 * Builds the network calls the presenter subscribes to: listing the folders under a parent,
 * uploading photos, and adding a note. Each method wraps one call on the shared Api service,
 * recovers errors through HttpResultFunc with onErrorResumeNext, and applies
 * RxSchedulers.io_main() before returning the Observable unsubscribed.
 */
package com.norrotia.app.wenwen.ui.app.note.common;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.file.FileService;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CommNoteSelectFolderModel implements CommNoteSelectFolderProtocol.Model {
    @Override
    public Observable<ServiceResult<List<FoldersBean>>> getNoteList(NoteFolderSearch search) {
        return Api.getInstance().service
            .getFolderList(search)
            .onErrorResumeNext(new HttpResultFunc<>())
            .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<String>>> saveFile(List<ImageItem> photos) {
        // Only each photo's local path is sent, in the same order as the photo list.
        List<String> photoList = new ArrayList<>();
        for (ImageItem photo : photos) {
            photoList.add(photo.getPath());
        }

        return Api.getInstance().service
            .uploadFiles(FileService.MakeUploadFileParams(photoList))
            .onErrorResumeNext(new HttpResultFunc<>())
            .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> addNoteFile(NoteBean noteFile) {
        return Api.getInstance().service
            .addNoteFile(noteFile)
            .onErrorResumeNext(new HttpResultFunc<>())
            .compose(RxSchedulers.io_main());
    }
}
