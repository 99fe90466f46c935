/*
 * Course view record holding id, view time and collected state.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course;

/**
 * 课程浏览记录
 */

public class ViewRecordBean {

    public String id;

    public String viewtime;

    public boolean collected;//收藏
}
