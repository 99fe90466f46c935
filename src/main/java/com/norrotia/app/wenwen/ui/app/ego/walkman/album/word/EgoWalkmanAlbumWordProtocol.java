/*
 * Declares how the album word screen's view, model and presenter work together. The presenter is
 * bound to Model and View through BasePresenter's type parameters. It calls the two Model
 * Observables and reports back through the view's Success methods, and each of those methods
 * receives the whole ServiceResult rather than the unwrapped data.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.word;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public interface EgoWalkmanAlbumWordProtocol {
    /**
     * The view declares the request methods that take query or move DTOs, next to the success
     * callbacks that take full ServiceResult wrappers. For the list callbacks, the word list is
     * nested inside a PageResult.
     */
    interface View extends BaseView {

	void getAlbumWordList(QueryAlbumWordDTO mAlbumWordDTO);

	void getAlbumWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);

	void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

	void getFirstBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);

	void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

	void getBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);

	void moveWalkmanAlbumWord(MoveAlbumWordDTO moveAlbumWordDTO);

	void moveWalkmanAlbumWordSuccess(ServiceResult<Boolean> result);

    }

    /**
     * One list query serves both presenter list methods. Moving words returns only a Boolean
     * wrapped in ServiceResult.
     */
    interface Model extends BaseModel {
	Observable<ServiceResult<PageResult<List<WordDTO>>>> getBookWordList(
		QueryAlbumWordDTO mAlbumWordDTO);

	Observable<ServiceResult<Boolean>> moveWalkmanAlbumWord(
		MoveAlbumWordDTO moveAlbumWordDTO);
    }

    /**
     * Concrete presenters implement these three requests using the model and view instances that
     * BasePresenter supplies.
     */
    abstract class Presenter extends
	    BasePresenter<EgoWalkmanAlbumWordProtocol.Model, EgoWalkmanAlbumWordProtocol.View> {

	public abstract void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

	public abstract void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO);

	public abstract void moveWalkmanAlbumWord(
		MoveAlbumWordDTO moveAlbumWordDTO);

    }
}
