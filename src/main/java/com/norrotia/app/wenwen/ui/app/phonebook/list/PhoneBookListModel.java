/*
 * Supplies the phone-book screen's two network requests as Observables of ServiceResult, each
 * taken from the shared Api service. Both build the same chain: the service call, then
 * onErrorResumeNext with HttpResultFunc to map stream errors, then the RxSchedulers.io_main
 * transformer. Callers only need to subscribe.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.QueryWenWenContactDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.WenWenContactDTO;

import java.util.List;

import rx.Observable;

public class PhoneBookListModel implements PhoneBookListProtocol.Model {

  @Override
  public Observable<ServiceResult<Boolean>> addFriendByMobile(AddFriendDTO mFriendDTO) {
    return Api.getInstance().service.addFriendByMobile(mFriendDTO)
        .onErrorResumeNext(new HttpResultFunc<>())
        .compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<ServiceResult<List<WenWenContactDTO>>> getWenWenContactDatas(QueryWenWenContactDTO mQueryWenWenContactDTO) {
    return Api.getInstance().service.getWenWenContactDatas(mQueryWenWenContactDTO)
        .onErrorResumeNext(new HttpResultFunc<>())
        .compose(RxSchedulers.io_main());
  }
}
