/*
 * Screen registered with the activity router under native.search.page. Its base-class type
 * parameters bind it to SearchPagePresenter and SearchPageModel, and it implements the search
 * protocol's view callbacks for a sub-course list request, result and error.
 */
package com.norrotia.app.wenwen.ui.app.search;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseDataResult;

import java.util.Map;

@Router(value = {"native.search.page"})
public class SearchPageActivity extends BaseActivity<SearchPagePresenter, SearchPageModel> implements SearchPageProtocol.View {


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getSubCourseList(Map<String, Object> paraMap) {

    }

    @Override
    public void getSubCourseListSuccess(CourseDataResult result) {

    }

    @Override
    public void getSubCourseListError() {

    }
}
