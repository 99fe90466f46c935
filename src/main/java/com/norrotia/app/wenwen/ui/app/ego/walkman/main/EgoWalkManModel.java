/*
 * Supplies the walkman screen's network calls as Observables. Each method passes its DTO to the
 * matching method on Api.getInstance().service. If that request errors, the observable returned by
 * HttpResultFunc takes its place. Each method then applies the shared RxSchedulers.io_main
 * transformer, so callers receive a stream with its schedulers already set.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public class EgoWalkManModel implements EgoWalkManProtocol.Model {
    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getWalkmanWordList(QueryWalkManWordDTO queryWordDTO) {
	return Api.getInstance().service.getWalkmanWordList(queryWordDTO)
		.onErrorResumeNext(new HttpResultFunc<>())
		.compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> removeWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
	// This uses the same chain as the word list. The two remove calls differ only in the service
	// method they invoke, and both take a WordMemoryDTO and yield a ServiceResult<Boolean>.
	return Api.getInstance().service.removeWalkmanInfo(wordMemoryDTO)
		.onErrorResumeNext(new HttpResultFunc<>())
		.compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<ServiceResult<Boolean>> removeWordBook(WordMemoryDTO wordMemoryDTO) {
	return Api.getInstance().service.removeWordBook(wordMemoryDTO)
		.onErrorResumeNext(new HttpResultFunc<>())
		.compose(RxSchedulers.io_main());
    }
}
