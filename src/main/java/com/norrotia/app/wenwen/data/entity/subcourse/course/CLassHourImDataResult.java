/*
 * Result object holding one flag, isTrue, set to true by default.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course;

/**
 * 课次数据 IM
 */

public class CLassHourImDataResult {
    public boolean isTrue = true;
}
