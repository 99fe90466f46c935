/*
 * Grade record holding an id, a name, a description and the stage object it belongs to.
 */
package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;

/**
 * 年级
 */
public class Grades implements Serializable{
    public int id;

    public String name;

    public String description;

    public Stages stage;
}
