package com.norrotia.app.wenwen.data.entity.subcourse.catalog;

/**
 * 学生全部学科
 */

public class StageBean {


    /**
     * description : 小学
     * id : 1
     * name : 小学
     * sort : 1
     */

    public String description;
    /**
     * id and sort are primitives, so unset values read 0.
     */
    public int id;
    public String name;
    public int sort;
}
