package com.norrotia.app.wenwen.data.entity.subcourse.course.chapter;

/**
 * IM 课次数据
 */

public class IMClassHourDataResult extends SubjectClassesHour {
}
