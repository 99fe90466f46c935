/*
 * Wraps each word book, stage, publisher, learned book, purchase and share request in an RxJava
 * Observable for the presenter. Every method takes the same three steps. It asks the service held
 * by the Api singleton for the call. It hands any error to a new HttpResultFunc through
 * onErrorResumeNext, so the stream continues with whatever that function returns. It then applies
 * the shared RxSchedulers.io_main() transformer. The class keeps no fields, so calls are
 * independent and can run in any order, and the presenter subscribes to the returned streams and
 * decides what the view sees.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;

import java.util.List;

import rx.Observable;

/**
 * Model half of EgoSettingProtocol, reached by the presenter through mModel; each method passes
 * its DTO unchanged to the service method of the same name.
 */
public class EgoSettingModel implements EgoSettingProtocol.Model{

    @Override
    public Observable<ServiceResult<List<WordPublisherDTO>>> getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        // The same service call, error step and transformer appear in every method of this class,
        // so a change to error handling or scheduling has to be repeated in each one.
        return Api.getInstance().service.getWordPublisherList(queryWordPublisherDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<WordPublisherDTO>>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<WordBookDTO>>> getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        return Api.getInstance().service.getWordBookList(queryWordBookDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<WordBookDTO>>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        return Api.getInstance().service.saveWordBook(saveWordBookDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<WordStageDTO>>> getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        return Api.getInstance().service.getWordStageList(queryWordStageDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<WordStageDTO>>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<LearnedWordBookResult>> getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO) {
        // Answers with one LearnedWordBookResult rather than a list; the presenter runs this
        // request on demand, after a successful save, and on each book refresh event.
        return Api.getInstance().service.getLearnedWordBookList(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<LearnedWordBookResult>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        return Api.getInstance().service.removeLearnedBook(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        return Api.getInstance().service.queryHasBuyWordBook(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Integer>> buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        // The purchase yields an Integer rather than a Boolean; when a purchase fails with code
        // "3" the presenter passes that value on to the view's exchange dialog.
        return Api.getInstance().service.buyWordBook(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Integer>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO mUserShareDTO) {
        // Both share calls take a UserShareDTO: this one answers with a UserShareResultDTO, while
        // listShareContent answers with a list of UserShareContentRespDto.
        return Api.getInstance().service.userShareApp(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<UserShareResultDTO>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO) {
        return Api.getInstance().service.listShareContent(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<UserShareContentRespDto>>>())
                .compose(RxSchedulers.io_main());
    }

}
