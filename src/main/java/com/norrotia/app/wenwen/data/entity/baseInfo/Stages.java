/*
 * Stage record with a private id, name and description, and a sort value that starts at 1.
 */
package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;

/**
 * 课程学段
 */
public class Stages implements Serializable {

    private int id;
    private String name;

    private String description;
    // 排序 从先到后
    private int sort = 1;
}
