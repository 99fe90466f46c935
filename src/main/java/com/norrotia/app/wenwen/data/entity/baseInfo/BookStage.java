/*
 * Serializable pair of a numeric id and a display name.
 */
package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;

/**
 * 课本学段
 */
public class BookStage implements Serializable{
    public int id;

    public String name;
}
