/*
 * Data access for the settings screen, exposing five calls: word publisher, word book and word
 * stage lists, saving a word book, and logging out. Each call is taken from
 * Api.getInstance().service and returned as an Observable of ServiceResult. Every method applies
 * the same two steps in the same order, so callers see one error and threading treatment across
 * all of them.
 */
package com.norrotia.app.wenwen.ui.app.sysset.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;

import java.util.List;

import rx.Observable;

public class SystemSetMainModel implements SystemSetMainProtocol.Model {

    @Override
    public Observable<ServiceResult<List<WordPublisherDTO>>> getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        // onErrorResumeNext runs before compose, so the stream HttpResultFunc substitutes on error
        // also passes through the RxSchedulers.io_main transformer.
        return Api.getInstance().service.getWordPublisherList(queryWordPublisherDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<WordBookDTO>>> getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        return Api.getInstance().service.getWordBookList(queryWordBookDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        // The result is a Boolean wrapped in ServiceResult rather than a list.
        return Api.getInstance().service.saveWordBook(saveWordBookDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> logout() {
        // Takes no request DTO; the chain is otherwise identical.
        return Api.getInstance().service.logout()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<WordStageDTO>>> getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        return Api.getInstance().service.getWordStageList(queryWordStageDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
