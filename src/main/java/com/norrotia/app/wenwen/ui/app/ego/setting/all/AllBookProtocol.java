/*
 * Defines the model-view-presenter contract for the all-books screen. The View has request methods
 * and matching ...Success callbacks. The Model turns each request DTO into an rx Observable of a
 * ServiceResult. The Presenter is tied to both through BasePresenter<Model, View> and declares the
 * abstract request methods. Callbacks take the same ServiceResult types the Model emits: for
 * example, Model.getComboDataList emits ServiceResult<PageResult<List<ComboDataSetDTO>>>, and both
 * combo callbacks accept that type, so checking the result is left to the callback. The requests
 * cover user details, organization combo pages, publishers, stages, word books, book exchange and
 * purchase checks, and app sharing.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDataSetDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.ui.app.ego.setting.BOOK_STATUS_ENUM;

import java.util.List;

import rx.Observable;

/**
 * Groups the three roles as nested types, so implementers name them AllBookProtocol.View,
 * AllBookProtocol.Model and AllBookProtocol.Presenter; the outer interface has no members of its
 * own.
 */
public interface AllBookProtocol {
    //view层
    interface View extends BaseView {
        /**
         * 兑换书籍
         * @param workAuthDTO
         */
        void exchangeBook(QueryLearnedBookDTO workAuthDTO);

        /**
         * 切换兑换文豆的界面
         *
         * @param studentId
         */
        void showExchangeWenDouDialog(Integer studentId);

        /**
         * Takes no argument, so the implementer decides which user to load; the answer goes to
         * getUserDetailSuccess, and the VIP variant's answer goes to getUserDetailForVipSuccess,
         * both as ServiceResult<UserBean>.
         */
        void getUserDetail();

        void getUserDetailForVip();

        /**
         * Paged combo requests come in two forms that share the QueryComboDTO paging fields; the
         * Model declares one getComboDataList for both, so first and later pages differ in which
         * callback receives the page.
         */
        void getComboDataList(QueryComboDTO currentPageDTO);

        void getFirstComboDataList(QueryComboDTO currentPageDTO);


        void getWordPublisherList(QueryWordPublisherDTO publisherDTO);

        void getWordStageList(QueryWordStageDTO queryStageDTO);

        void getWordBookList(QueryWordBookDTO queryWordBookDTO);

        /**
         * 兑换书籍
         *
         * @param saveWordBookDTO
         */
        void saveWordBook(SaveWordBookDTO saveWordBookDTO);

        /**
         * 兑换书籍
         *
         * @param saveWordBookDTO
         */
        void saveWordBook2(SaveWordBookDTO saveWordBookDTO);

        /**
         * 判断是否已经购买此教材
         */
        void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        void getUserDetailSuccess(ServiceResult<UserBean> model);

        void getUserDetailForVipSuccess(ServiceResult<UserBean> model);

        void queryHasBuyWordBookSuccess(ServiceResult<Boolean> model);

        void getComboDataListSuccess(ServiceResult<PageResult<List<ComboDataSetDTO>>> model);

        void getFirstComboDataListSuccess(ServiceResult<PageResult<List<ComboDataSetDTO>>> model);


        void getWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> model);

        /**
         * 年级列表对应数据返回
         *
         * @param model
         */
        void getWordStageListSuccess(ServiceResult<List<WordStageDTO>> model);

        /**
         * 显示详细信息
         *
         * @param model
         */
        void getWordBookListSuccess(ServiceResult<List<WordBookDTO>> model);

        /**
         * Unlike the other callbacks, this one and getCurrentWordBookDataSuccess receive a bare
         * WordBookDTO (plus a BOOK_STATUS_ENUM here) instead of a ServiceResult, and neither
         * Presenter nor Model declares a matching request.
         */
        void getBookDetailInfoSuccess(WordBookDTO wordBook, BOOK_STATUS_ENUM type);

        void getCurrentWordBookDataSuccess(WordBookDTO wordBookDTO);

        /**
         * Receives the ServiceResult<Integer> type that Model.buyWordBook emits;
         * exchangeBookSuccess takes the same type, which matches Model.exchangeBook.
         */
        void buyWordBookSuccess(ServiceResult<Integer> model);


        void userShareApp(UserShareDTO shareDTO);

        void listShareContent(UserShareDTO shareDTO);

        /**
         * Both save callbacks take ServiceResult<Boolean>, the type of Model.saveWordBook; the
         * Model declares one saveWordBook for both View variants, saveWordBook and saveWordBook2.
         */
        void saveWordBookSuccess(ServiceResult<Boolean> model);

        void saveWordBookSuccess2(ServiceResult<Boolean> model);


        /**
         * 兑换书籍台成功
         *
         * @param model
         */
        void exchangeBookSuccess(ServiceResult<Integer> model);

        void userShareAppSuccess(ServiceResult<UserShareResultDTO> model);

        void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> model);
    }

    //Model层：定义接口
    interface Model extends BaseModel {
        /**
         * Each Model method returns an rx Observable wrapping a ServiceResult, so scheduling and
         * subscription are left to whoever calls it.
         */
        Observable<ServiceResult<UserBean>> getUserDetail();

        Observable<ServiceResult<UserBean>> getUserDetailVip();

        /**
         * Serves both first and later pages; the caller picks the page through
         * QueryComboDTO.pageBegin and pageLimit, for example pageBegin 20 with pageLimit 20 for
         * the second page.
         */
        Observable<ServiceResult<PageResult<List<ComboDataSetDTO>>>> getComboDataList(QueryComboDTO comboDTO);

        Observable<ServiceResult<List<WordPublisherDTO>>> getWordPublisherList(QueryWordPublisherDTO publisherDTO);

        Observable<ServiceResult<List<WordStageDTO>>> getWordStageList(QueryWordStageDTO queryStageDTO);

        /**
         * 查询课本信息列表
         * @param queryWordBookDTO
         * @return
         */
        Observable<ServiceResult<List<WordBookDTO>>> getWordBookList(QueryWordBookDTO queryWordBookDTO);

        /**
         * 兑换书籍
         *
         * @param saveWordBookDTO
         * @return
         */
        Observable<ServiceResult<Boolean>> saveWordBook(SaveWordBookDTO saveWordBookDTO);

        /**
         * 课本是否已经兑换 false 没有兑换，true已经兑换文豆
         *
         * @param queryLearnedBookDTO
         * @return
         */
        Observable<ServiceResult<Boolean>> queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        /**
         * 购买此书籍, 判断是否是有购买资格
         *
         * @param queryLearnedBookDTO
         * @return
         */
        Observable<ServiceResult<Integer>> buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);


        /**
         * 用户分享APP
         *
         * @param shareResultDTO
         * @return
         */
        Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO shareResultDTO);

        /**
         * 查询分享内容列表
         *
         * @param shareDTO
         * @return
         */
        Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO shareDTO);

        /**
         * 兑换书籍
         *
         * @param queryLearnedBookDTO
         * @return
         */
        Observable<ServiceResult<Integer>> exchangeBook(QueryLearnedBookDTO queryLearnedBookDTO);

    }

    //presenter
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Empty, so starting the presenter loads nothing at this level; each load has to be
         * started through the abstract methods below.
         */
        @Override
        public void onStart() {
        }

        public abstract void getUserDetail();

        public abstract void getUserDetailForVip();

        public abstract void getComboDataList(QueryComboDTO comboDTO);

        /**
         * Kept apart from getComboDataList to pair with the View's separate first-page callback;
         * both take the same QueryComboDTO.
         */
        public abstract void getFirstComboDataList(QueryComboDTO comboDTO);


        public abstract void getWordPublisherList(QueryWordPublisherDTO publisherDTO);

        public abstract void getWordStageList(QueryWordStageDTO queryStageDTO);

        public abstract void getWordBookList(QueryWordBookDTO queryWordBookDTO);

        public abstract void saveWordBook(SaveWordBookDTO saveWordBookDTO);

        /**
         * 兑换
         *
         * @param saveWordBookDTO
         */
        public abstract void saveWordBook2(SaveWordBookDTO saveWordBookDTO);


        public abstract void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        public abstract void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);


        public abstract void userShareApp(UserShareDTO shareDTO);

        public abstract void listShareContent(UserShareDTO shareDTO);

        /**
         * 兑换
         *
         * @param queryLearnedBookDTO
         */
        public abstract void exchangeBook(QueryLearnedBookDTO queryLearnedBookDTO);
    }
}
