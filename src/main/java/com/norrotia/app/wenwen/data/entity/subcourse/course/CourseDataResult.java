/*
 * Paged course result: the Page base holds the paging data, and four extra lists hold all, bought,
 * collected and viewed courses.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course;

import com.norrotia.app.wenwen.data.query.Page;

import java.util.List;

/**
 * 课程
 */

public class CourseDataResult extends Page<CourseBean>{

    public List<CourseBean> courseList;// 课程列表

    public List<CourseBean> buyCourseList;// 已经购买的课程

    public List<CourseBean> collectCourseList;// 收藏的课程

    public List<CourseBean> viewCourseList;// 浏览过的课程
}
