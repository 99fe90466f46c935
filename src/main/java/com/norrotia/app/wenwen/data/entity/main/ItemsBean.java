/*
 * One item in a section's data, holding a link, a school, a course and an action, any of which
 * stays null unless set.
 */
package com.norrotia.app.wenwen.data.entity.main;

import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;
import com.norrotia.app.wenwen.data.entity.subcourse.school.SchoolBean;

import java.io.Serializable;

public class ItemsBean implements Serializable {

    public LinkBean link;

    public SchoolBean school;
    public CourseBean course;
    public ActionBean action;
}
