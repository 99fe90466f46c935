/*
 * Gives the presenter one page of word search results as an Observable built on the shared API
 * service. Errors are passed to HttpResultFunc through onErrorResumeNext, and the
 * RxSchedulers.io_main() transformer is then applied to the whole stream.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.search;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QuerySearchWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

/**
 * 单词查询Model
 */
public class EgoWordSearchModel implements EgoWordSearchProtocol.Model {
	@Override
	public Observable<ServiceResult<List<WordDTO>>> getSearchWordList(QuerySearchWordDTO pMQuerySearchWordDTO) {
		return Api.getInstance().service
				.getSearchWordList(pMQuerySearchWordDTO)
				.onErrorResumeNext(new HttpResultFunc())
				.compose(RxSchedulers.io_main());
	}
}
