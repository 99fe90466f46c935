/*
 * Contract between the match list's three roles: the fragment implements View, MatchMainModel
 * implements Model, and MatchMainPresenter extends Presenter. A request travels from
 * View.getMatchInfoList to Presenter.getMatchInfoList to Model.getMatchInfoList, and the result
 * comes back through View.getMatchInfoListSuccess.
 */
package com.norrotia.app.wenwen.ui.app.match.fragment;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoQueryDTO;

import java.util.List;

import rx.Observable;

public interface MatchMainProtocol {
    interface Model extends BaseModel {
        Observable<ServiceResult<PageResult<List<MatchInfoDTO>>>> getMatchInfoList(MatchInfoQueryDTO matchInfoQueryDTO);
    }

    interface View extends BaseView {
        void getMatchInfoList(MatchInfoQueryDTO matchInfoQueryDTO);

        /**
         * The presenter calls this only for responses whose success flag is true.
         */
        void getMatchInfoListSuccess(ServiceResult<PageResult<List<MatchInfoDTO>>> serviceResult);
    }

    /**
     * Parameterises BasePresenter with this contract's Model and View types.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMatchInfoList(MatchInfoQueryDTO matchInfoQueryDTO);
    }
}
