/*
 * Defines the view-presenter-model contract for the walkman album screen. The View declares both
 * the request methods the UI exposes and the Success callbacks the presenter calls once a server
 * reply succeeds. The abstract Presenter binds Model and View through BasePresenter and lists the
 * requests a concrete presenter must implement. The Model returns each server call as an rx
 * Observable of ServiceResult, which the presenter subscribes to.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryWalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public interface EgoWalkmanAlbumProtocol {

    /**
     * Apart from loadWalkmanAlbumWordDataSuccess, the no-argument getUserAlbumDataList and
     * moveWalkmanAlbumWordSuccess, which the presenter calls from app-wide events, each request
     * method is paired with a Success callback whose parameter matches the ServiceResult type of
     * the corresponding Model method.
     */
    interface View extends BaseView {
        /**
         * 加载随身听任务卡术语数据
         *
         * @param mQueryWalkManWordDTO
         */
        void loadWalkmanAlbumWordDataSuccess(QueryWalkManWordDTO mQueryWalkManWordDTO);

        /**
         * 刷新随身听任务卡列表
         */
        void getUserAlbumDataList();

        /**
         * 获取任务卡列表视图回调
         *
         * @param result
         */
        void getUserAlbumDataListSuccess(ServiceResult<List<WalkmanAlbumDTO>> result);

        /**
         * 获取任务卡列表视图回调
         *
         * @param mQueryWalkmanAlbumDTO
         */
        void getUserAlbumDataList(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 添加指定账号的任务卡列表成功回调
         *
         * @param result
         */
        void addUserAlbumDataSuccess(ServiceResult<String> result);

        /**
         * 添加任务卡列表视图回调
         *
         * @param mQueryWalkmanAlbumDTO
         */
        void addUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 设置指定账号的任务卡列表成功回调
         *
         * @param result
         */
        void setUserAlbumDataSuccess(ServiceResult<Boolean> result);

        /**
         * 设置任务卡视图回调
         *
         * @param mQueryWalkmanAlbumDTO
         */
        void setUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 修改指定账号的任务卡列表成功回调
         *
         * @param result
         */
        void modifyUserAlbumDataSuccess(ServiceResult<Boolean> result);

        /**
         * 修改任务卡视图回调
         *
         * @param mQueryWalkmanAlbumDTO
         */
        void modifyUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 获取单词书单词列表成功回调
         *
         * @param result
         */
        void getFirstBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);

        /**
         * 获取单词书单词列表视图回调
         *
         * @param mAlbumWordDTO
         */
        void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

        /**
         * 添加单词书单词列表成功回调
         *
         * @param result
         */
        void getBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);

        /**
         * 添加单词书单词列表视图回调
         *
         * @param mAlbumWordDTO
         */
        void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

        /**
         * 删除指定账号的任务卡列表成功回调
         *
         * @param result
         */
        void deleteUserAlbumDataSuccess(ServiceResult<Boolean> result);

        /**
         * 删除任务卡视图回调
         *
         * @param mQueryWalkmanAlbumDTO
         */
        void deleteUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 移动单词至任务卡结束回调
         *
         * @param mMoveAlbumWordDTO
         */
        void moveWalkmanAlbumWordSuccess(MoveAlbumWordDTO mMoveAlbumWordDTO);

    }

    /**
     * Typed on this contract's Model and View, so a subclass can call both through BasePresenter's
     * fields without casts.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Each request has a void return; results come back only through the View's Success
         * callbacks or the failure handling.
         */
        public abstract void getUserAlbumDataList(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        public abstract void addUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        public abstract void setUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        public abstract void modifyUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * Both this and getBookWordList map onto the single Model.getBookWordList, so the two
         * differ only in which View callback receives the page.
         */
        public abstract void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

        public abstract void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

        /**
         * Uses the same QueryWalkmanAlbumDTO as fetch, add, set and modify, so one request object
         * type carries every album operation.
         */
        public abstract void deleteUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);
    }

    /**
     * Each method returns an Observable rather than a value, so nothing runs on the presenter's
     * side until it subscribes. The Boolean, String, List or PageResult inside each ServiceResult
     * sets which View Success callback the presenter can forward the reply to unchanged.
     */
    interface Model extends BaseModel {
        /**
         * 获取任务卡列表数据
         *
         * @return
         */
        Observable<ServiceResult<List<WalkmanAlbumDTO>>> getUserAlbumDataList(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 添加任务卡列表数据
         *
         * @return
         */
        Observable<ServiceResult<String>> addUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 设置指定账号的任务卡
         *
         * @return
         */
        Observable<ServiceResult<Boolean>> setUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 修改指定账号的任务卡
         *
         * @return
         */
        Observable<ServiceResult<Boolean>> modifyUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);

        /**
         * 获取任务卡添加单词书列表
         *
         * @param mAlbumWordDTO
         * @return
         */
        Observable<ServiceResult<PageResult<List<WordDTO>>>> getBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

        /**
         * 删除指定账号的任务卡
         *
         * @return
         */
        Observable<ServiceResult<Boolean>> deleteUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO);
    }
}
