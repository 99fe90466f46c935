/*
 * Supplies the two network calls the move screen needs: the folder list for a search, and the move
 * request with its parameter map. Each call is taken from the shared Api service. Errors are
 * routed into HttpResultFunc through onErrorResumeNext, and the shared io_main transformer is
 * applied. The presenter receives these observables and subscribes to them.
 */
package com.norrotia.app.wenwen.ui.app.note.move;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class NoteMoveModel implements NoteMoveProtocol.Model {

    @Override
    public Observable<ServiceResult<List<FoldersBean>>> getNoteList(NoteFolderSearch search) {
        return Api.getInstance().service.getFolderList(search)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<FoldersBean>>>())
                .compose(RxSchedulers.<ServiceResult<List<FoldersBean>>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> moveNotes(Map<String, Object> param) {
        return Api.getInstance().service.moveNotes(param)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }
}
