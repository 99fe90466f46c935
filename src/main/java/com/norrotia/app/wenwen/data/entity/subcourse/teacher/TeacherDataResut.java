package com.norrotia.app.wenwen.data.entity.subcourse.teacher;

import com.norrotia.app.wenwen.data.query.Page;

/**
 * 老师
 */

public class TeacherDataResut extends Page<TeacherBean> {
}
