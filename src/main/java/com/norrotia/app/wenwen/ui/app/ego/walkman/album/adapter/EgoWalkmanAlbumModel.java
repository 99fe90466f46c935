/*
 * Implements the album model by forwarding each query DTO to the matching call on Api's shared
 * service and returning the resulting Observable. Every method applies the same two steps: errors
 * go to HttpResultFunc through onErrorResumeNext, and then the chain is composed with
 * RxSchedulers.io_main.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryWalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public class EgoWalkmanAlbumModel implements EgoWalkmanAlbumProtocol.Model {

    @Override
    public Observable<ServiceResult<List<WalkmanAlbumDTO>>> getUserAlbumDataList(QueryWalkmanAlbumDTO queryAlbumDTO) {
        // Error handling is attached before compose, so the observable HttpResultFunc resumes with
        // passes through the same transformer as a normal response.
        return Api.getInstance().service.getUserAlbumDataList(queryAlbumDTO).onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<String>> addUserAlbumData(QueryWalkmanAlbumDTO queryAlbumDTO) {
        // Adding reports a String from the server, while the set, modify and delete calls report
        // Boolean results.
        return Api.getInstance().service.addUserAlbumData(queryAlbumDTO).onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> setUserAlbumData(QueryWalkmanAlbumDTO queryAlbumDTO) {
        return Api.getInstance().service.setUserAlbumData(queryAlbumDTO).onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> modifyUserAlbumData(QueryWalkmanAlbumDTO queryAlbumDTO) {
        return Api.getInstance().service.modifyUserAlbumData(queryAlbumDTO).onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> deleteUserAlbumData(QueryWalkmanAlbumDTO queryAlbumDTO) {
        return Api.getInstance().service.deleteUserAlbumData(queryAlbumDTO).onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getBookWordList(QueryAlbumWordDTO queryAlbumDTO) {
        // Calls the service's getWalkmanAlbumWordList; the words come wrapped in a PageResult,
        // unlike the plain list returned for albums.
        return Api.getInstance().service.getWalkmanAlbumWordList(queryAlbumDTO).onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
