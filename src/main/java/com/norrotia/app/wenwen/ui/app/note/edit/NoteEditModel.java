/*
 * Supplies the screen's network calls as observables. Listing uses the plain list endpoint when
 * the query has no search text, and the search endpoint otherwise. Each observable uses
 * HttpResultFunc to resume on errors and is composed with RxSchedulers.io_main().
 */
package com.norrotia.app.wenwen.ui.app.note.edit;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class NoteEditModel implements NoteEditeProtocol.Model {


  @Override
  public Observable<ServiceResult<NoteListResult>> getNoteList(NoteSearch search) {
    // StringUtils.isEmpty on search.search chooses the endpoint. For example, a query with only
    // parentId set goes to getNoteList.
    return StringUtils.isEmpty(search.search) ? Api.getInstance().service.getNoteList(search)
        .onErrorResumeNext(new HttpResultFunc()).compose(RxSchedulers.io_main())
        :
            Api.getInstance().service.searchNoteList(search)
            .onErrorResumeNext(new HttpResultFunc()).compose(RxSchedulers.io_main())
        ;
  }


  @Override
  public Observable<ServiceResult<Boolean>> deleteNote(Map<String, List<String>> param) {
    // The body maps "folders" and "files" to the id lists built by the activity.
    return Api.getInstance().service.deleteNote(param)
        .onErrorResumeNext(new HttpResultFunc()).compose(RxSchedulers.io_main());

  }
}
