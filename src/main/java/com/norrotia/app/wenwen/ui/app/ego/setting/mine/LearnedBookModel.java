/*
 * Provides the network side of the learned-book screen with three calls: save a book, list learned
 * books and remove a book. Each call takes the request from the shared Api service, passes any
 * error to HttpResultFunc through onErrorResumeNext, and then applies the RxSchedulers.io_main
 * transformer. The presenter subscribes to the returned Observable.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.mine;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;

import rx.Observable;

public class LearnedBookModel implements LearnedBookProtocol.Model {

    @Override
    public Observable<ServiceResult<Boolean>> saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        // onErrorResumeNext comes before compose, so the stream that HttpResultFunc puts in place
        // of an error also passes through the scheduler transformer.
        return Api.getInstance().service.saveWordBook(saveWordBookDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<LearnedWordBookResult>> getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO) {
        return Api.getInstance().service.getLearnedWordBookList(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        return Api.getInstance().service.removeLearnedBook(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }
}
