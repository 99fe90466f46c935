/*
 * Sets out the contract among the model, view and presenter of the group-homework screen. The view
 * asks the presenter for the first page or for a later page with a QueryGroupHomeWorkDTO. The
 * presenter fetches through the model's single Observable call and answers through the matching
 * Success callback on the view.
 */
package com.norrotia.app.wenwen.ui.app.homework.group;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryGroupHomeWorkDTO;

import java.util.List;

import rx.Observable;

public interface GroupHomeWorkProtocol {

    interface Model extends BaseModel {
        Observable<ServiceResult<PageResult<List<HomeWorkDTO>>>> getHistoryHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO);
    }

    interface View extends BaseView {
        void getFirstGroupHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result);
        void getGroupHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result);
        /**
         * The no-argument form lets the presenter ask for a full reload without having to build a
         * query.
         */
        void getFirstGroupHomeWorkList();
        void getFirstGroupHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO);
        void getGroupHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getFirstGroupHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO);
        public abstract void getGroupHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO);
    }
}
