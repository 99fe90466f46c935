/*
 * Bundles the search page contracts. The view takes a sub-course request as a parameter map, then
 * gets either a CourseDataResult or an error callback. The presenter base binds the model and view
 * types.
 */
package com.norrotia.app.wenwen.ui.app.search;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseDataResult;

import java.util.Map;

public interface SearchPageProtocol {

    interface View extends BaseView {

        void getSubCourseList(Map<String,Object> paraMap);
        void getSubCourseListSuccess(CourseDataResult data);
        void getSubCourseListError();
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        @Override
        public void onStart() {
        }
    }
}
