/*
 * Supplies the presenter with network observables for paging an album's walkman words and for
 * moving selected words between albums. Both methods pass the request DTO unchanged to the
 * matching service method on the Api singleton. Each replaces an error with the stream from
 * HttpResultFunc and applies the shared io_main transformer, so callers receive a ready observable
 * and only need to subscribe.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.word;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public class EgoWalkmanAlbumWordModel implements EgoWalkmanAlbumWordProtocol.Model {
    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        return Api.getInstance()
                .service
                .getWalkmanAlbumWordList(mAlbumWordDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<PageResult<List<WordDTO>>>>io_main());
    }

    /**
     * The Boolean in the result is what the activity checks before treating a move as successful.
     */
    @Override
    public Observable<ServiceResult<Boolean>> moveWalkmanAlbumWord(MoveAlbumWordDTO moveAlbumWordDTO) {
        return Api.getInstance()
                .service
                .moveWalkmanAlbumWord(moveAlbumWordDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }
}
