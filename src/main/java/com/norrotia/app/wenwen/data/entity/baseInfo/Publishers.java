/*
 * Serializable record of an id, a name and a description.
 */
package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;

/**
 * 教材版本
 */
public class Publishers implements Serializable {
    public int id;

    public String name;

    public String description;
}
