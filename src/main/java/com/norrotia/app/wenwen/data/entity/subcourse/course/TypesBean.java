/*
 * Course tag holding id, public flag, name and code.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course;

/**
 * 课程标签
 */

public class TypesBean {

    public String id;
    public int is_public;
    public String name;

    public String code;
}
