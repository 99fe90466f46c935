/*
 * Defines the contract for the phone-book list screen: the model returns Observables, and the
 * presenter subscribes to them and calls back into the view. Each request has a matching success
 * callback on the view. Only add-friend also has an error callback, because refused contact
 * queries are handled by the presenter's shared handling.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.QueryWenWenContactDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.WenWenContactDTO;

import java.util.List;

import rx.Observable;

public interface PhoneBookListProtocol {

  interface Model extends BaseModel {

    Observable<ServiceResult<Boolean>> addFriendByMobile(AddFriendDTO mFriendDTO);

    Observable<ServiceResult<List<WenWenContactDTO>>> getWenWenContactDatas(QueryWenWenContactDTO mQueryWenWenContactDTO);
  }

  interface View extends BaseView {

    /**
     * The view declares the same request methods as the presenter, next to the callbacks that
     * receive their results.
     */
    public void addFriendByMobile(final AddFriendDTO mFriendDTO);
    public void addFriendByMobileError(final ServiceResult<Boolean> result);
    public void addFriendByMobileSuccess(final ServiceResult<Boolean> result);

    public void getFirstWenWenContactDatas(final QueryWenWenContactDTO mQueryWenWenContactDTO);
    public void getFirstWenWenContactDatasSuccess(final ServiceResult<List<WenWenContactDTO>> result);
  }

  /**
   * Parameterising BasePresenter with these interfaces types mModel and mView, so subclasses can
   * call the methods above directly.
   */
  abstract class Presenter extends BasePresenter<Model, View> {

    public abstract void addFriendByMobile(final AddFriendDTO mFriendDTO);
    public abstract void getFirstWenWenContactDatas(final QueryWenWenContactDTO mQueryWenWenContactDTO);
  }
}
