/*
 * Wraps the two network calls used when saving a note: uploading image files, and then adding the
 * note itself. Both pass errors through `HttpResultFunc` and apply the `RxSchedulers.io_main()`
 * transformer.
 */
package com.norrotia.app.wenwen.ui.app.note.add;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.file.FileService;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AddNoteFileModel implements AddNoteFileProtocol.Model {
    /**
     * 上传附件
     */
    @Override
    public Observable<ServiceResult<List<String>>> saveFile(List<ImageItem> photos) {
        // Only the local paths are sent; each `ImageItem` is reduced to its path before
        // `FileService` builds the upload parameters.
        List<String> photoList = new ArrayList<>();
        for (ImageItem photo : photos) {
            photoList.add(photo.getPath());
        }
        return Api.getInstance().service.uploadFiles(FileService.MakeUploadFileParams(photoList))
                .onErrorResumeNext(new HttpResultFunc()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> addNoteFile(NoteBean param) {
        return Api.getInstance().service.addNoteFile(param)
                .onErrorResumeNext(new HttpResultFunc()).compose(RxSchedulers.io_main());
    }
}
