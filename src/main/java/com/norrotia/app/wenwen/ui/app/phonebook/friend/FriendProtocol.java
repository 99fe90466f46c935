/*
 * This contract ties the friend screen's model, view and presenter together. The model returns
 * RxJava Observables of ServiceResult for the list query, add-by-mobile, delete and PK start. The
 * presenter subscribes to them and calls back the view's ...Success methods. The view declares
 * request methods that mirror the presenter's, plus a no-argument getFirstEgoFriendList that
 * FriendPresenter calls when a refresh event arrives.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.friend;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.DeleteFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryEgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;

import java.util.List;

import rx.Observable;

public interface FriendProtocol {
   interface Model extends BaseModel {

       /**
        * Both list loads in the presenter use this one call. The list comes back inside a
        * PageResult.
        */
       Observable<ServiceResult<PageResult<List<EgoFriendDTO>>>> getEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO);

       Observable<ServiceResult<Boolean>> addFriendByMobile(AddFriendDTO mFriendDTO);

       Observable<ServiceResult<Boolean>> deleteFriendById(DeleteFriendDTO mFriendDTO);

       /**
        * The reply carries an EgoPkInfoDTO describing the started PK.
        */
       Observable<ServiceResult<EgoPkInfoDTO>> startPK(StartEgoPkDTO mStartEgoPkDTO);
   }

   interface View extends BaseView {
       void getEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO);

       void getEgoFriendListSuccess(ServiceResult<PageResult<List<EgoFriendDTO>>> result);


       void getFirstEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO);
       /**
        * This overload takes no query. FriendPresenter calls it on the refresh event, so the view
        * has to build the query itself.
        */
       void getFirstEgoFriendList();
       void getFirstEgoFriendListSuccess(ServiceResult<PageResult<List<EgoFriendDTO>>> result);

       void addFriendByMobile(AddFriendDTO mFriendDTO);

       void addFriendByMobileSuccess(ServiceResult<Boolean> result);

       void deleteFriendById(DeleteFriendDTO mFriendDTO);

       void deleteFriendByIdSuccess(ServiceResult<Boolean> result);

       void startPK(StartEgoPkDTO mStartEgoPkDTO);

       /**
        * The view receives this whether or not success is true, because the presenter does not
        * check it before calling.
        */
       void startPKSuccess(ServiceResult<EgoPkInfoDTO> serviceResult);
   }

   /**
    * Model and View are bound through BasePresenter, which supplies the mModel, mView, mRxManager
    * and mContext fields that FriendPresenter uses.
    */
   abstract class Presenter extends BasePresenter<Model,View>{
       public abstract void getEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO);
       public abstract void getFirstEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO);

       public abstract void addFriendByMobile(AddFriendDTO mFriendDTO);

       public abstract void deleteFriendById(DeleteFriendDTO mFriendDTO);

       public abstract void startPK(StartEgoPkDTO mStartEgoPkDTO);
   }

}
