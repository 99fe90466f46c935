/*
 * Module payload that adds the course to the inherited version, update flag and sections.
 */
package com.norrotia.app.wenwen.data.dto.course;

import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;

import java.io.Serializable;

/**
 * Description :
 * 课程详情中的模块
 */
public class CourseDetailModuleDTO extends AppModuleBaseDTO implements Serializable {
    public CourseBean course;
}
