/*
 * Supplies the note screen's server calls as RxJava Observables. Each one is taken from the shared
 * Api service, given HttpResultFunc as its error fallback through onErrorResumeNext, and composed
 * with the RxSchedulers.io_main transformer. The presenter subscribes to these and reads each
 * ServiceResult's success flag and data.
 */
package com.norrotia.app.wenwen.ui.app.note.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class NoteMainModel implements NoteMainProtocol.Model {

    @Override
    public Observable<ServiceResult<NoteListResult>> getNoteList(NoteSearch input) {
        if (StringUtils.isEmpty(input.search))
            return Api.getInstance().service.getNoteList(input)
                    .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
        else
            return Api.getInstance().service.searchNoteList(input)
                    .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> addNoteDir(NoteBean input) {
        return Api.getInstance().service.addNoteDir(input)
                .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> addNoteFile(NoteBean input) {
        return Api.getInstance().service.addNoteFile(input)
                .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }

    /**
     * The map is passed unchanged to the service's deleteNote.
     */
    @Override
    public Observable<ServiceResult<Boolean>> deleteNote(Map<String, List<String>> input) {
        return Api.getInstance().service.deleteNote(input)
                .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }
}
