/*
 * Groups the three contracts of the homework list screen. The Model turns a query into a paged
 * result stream. The Presenter runs that stream for either a first page or a later page. The View
 * both starts these requests and receives their results. The no-argument getFirstHomeWorkList lets
 * the presenter start a reload without holding the query.
 */
package com.norrotia.app.wenwen.ui.app.homework.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkDTO;

import java.util.List;

import rx.Observable;

public interface HomeWorkMainProtocol {

    interface Model extends BaseModel {
        Observable<ServiceResult<PageResult<List<HomeWorkDTO>>>> getHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO);
    }

    interface View extends BaseView {

        void getFirstHomeWorkList();

        void getFirstHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO);

        void getHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO);

        /**
         * Receives a successful first page, which replaces the whole list; getHomeWorkListSuccess
         * receives later pages, which are appended.
         */
        void getFirstHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result);

        void getHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result);
    }

    abstract class Presenter extends BasePresenter<HomeWorkMainProtocol.Model, HomeWorkMainProtocol.View> {

        public abstract void getFirstHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO);

        public abstract void getHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO);

    }
}
