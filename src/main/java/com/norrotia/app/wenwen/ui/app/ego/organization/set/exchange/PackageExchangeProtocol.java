/*
 * Declares the three roles of the package exchange screen as nested types. Model returns an
 * Observable of ServiceResult for each of five server requests: combo detail, buying a combo,
 * sharing the app, verifying a combo code and listing share content. Presenter, a BasePresenter
 * typed on this Model and View, has a void method for each request that subscribes and reports
 * back. View has both the request methods the screen calls and the callbacks the presenter invokes
 * with results.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.BuyComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboSimpleDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.VerifyComboCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;

import java.util.List;

import rx.Observable;

/**
 * Adding a request means adding a method to Model, a matching abstract method to Presenter, and a
 * callback to View.
 */
public interface PackageExchangeProtocol {
    /**
     * Each method takes a DTO and returns a ServiceResult wrapper, so callers check its success
     * flag instead of catching exceptions.
     */
    interface Model extends BaseModel{
        /**
         * 获取组合详情
         * @param mQueryComboSimpleDTO
         * @return
         */
        Observable<ServiceResult<ComboDTO>> getBookComboDetail(QueryComboSimpleDTO mQueryComboSimpleDTO);
        /**
         * 立即兑换
         * @param mBuyComboDTO
         * @return
         */
        Observable<ServiceResult<Integer>> buyCombo(BuyComboDTO mBuyComboDTO);

        /**
         * 分享App
         * @param mUserShareDTO
         * @return
         */
        Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO mUserShareDTO);

        /**
         * 校验组合码
         * @param mVerifyComboCodeDTO
         * @return
         */
        Observable<ServiceResult<Boolean>> verifyComboCode(VerifyComboCodeDTO mVerifyComboCodeDTO);


        /**
         * 获取分享内容
         * @param mUserShareDTO
         * @return
         */
        Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO);
    }
    /**
     * Request methods that share a name with Presenter's, such as verifyComboCode, give the screen
     * one entry point per request. buyComboError is the only failure callback; it receives only
     * the display message, while the other failures go through BaseView.
     */
    interface View extends BaseView{
        /**
         * 获取组合详情成功回调
         * @param result
         */
        void getComboDetailInfoSuccess(ServiceResult<ComboDTO> result);

        /**
         * 获取组合详情
         * @param mQueryComboSimpleDTO
         */
        void getComboDetailInfo(QueryComboSimpleDTO mQueryComboSimpleDTO);

        /**
         * 立即兑换
         * @param mBuyComboDTO
         */
        void buyCombo(BuyComboDTO mBuyComboDTO);
        /**
         * 立即兑换回调成功
         * @param success
         */
        void buyComboSuccess(ServiceResult<Integer> success);
        /**
         * 立即兑换失败回调
         * @param message
         */
        void buyComboError(String message);

        /**
         * 分享成功回调
         * @param result
         */
        void userShareAppSuccess(ServiceResult<UserShareResultDTO> result);

        /**
         * 分享App
         * @param mUserShareDTO
         */
        void userShareApp(UserShareDTO mUserShareDTO);

        /**
         * 校验组合码回调
         * @param result
         */
        void verifyComboCodeSuccess(ServiceResult<Boolean> result);

        /**
         * 校验组合码
         * @param mVerifyComboCodeDTO
         */
        void verifyComboCode(VerifyComboCodeDTO mVerifyComboCodeDTO);

        /**
         * 获取分享内容成功回调方法
         * @param result
         */
        void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result);

        /**
         * 获取分享内容
         * @param mUserShareDTO
         */
        void listShareContent(UserShareDTO mUserShareDTO);
    }

    /**
     * The methods take the same DTOs as Model's but return nothing; results reach the screen only
     * through the View callbacks, with handleServiceResult inherited from BasePresenter.
     */
    abstract class Presenter extends BasePresenter<PackageExchangeProtocol.Model, PackageExchangeProtocol.View> {
        /**
         * 获取组合详情
         * @param mQueryComboSimpleDTO
         */
        public abstract void getComboDetailInfo(QueryComboSimpleDTO mQueryComboSimpleDTO);
        /**
         * 分享App
         * @param mUserShareDTO
         */
        public abstract void userShareApp(UserShareDTO mUserShareDTO);
        /**
         * 校验组合码
         * @param mVerifyComboCodeDTO
         */
        public abstract void verifyComboCode(VerifyComboCodeDTO mVerifyComboCodeDTO);

        /**
         * 获取分享内容
         * @param mUserShareDTO
         */
        public abstract void listShareContent(UserShareDTO mUserShareDTO);
        /**
         * 立即兑换
         * @param mBuyComboDTO
         */
        public abstract void buyCombo(BuyComboDTO mBuyComboDTO);
    }
}
