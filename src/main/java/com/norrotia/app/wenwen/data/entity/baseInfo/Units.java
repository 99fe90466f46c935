/*
 * Unit node that can nest through its children lists and the parent and mparent links. It holds
 * books, exercises and chapters twice, once in plain-named lists and once in m-prefixed lists,
 * plus a stage, a subject and a display name. Its sort value starts at 1.
 */
package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 单元
 */
public class Units implements Serializable {

    public int id;

    public String name;

    // 排序 从先到后
    public int sort = 1;

    public String description;

    public String displayName;

    public List<Books> mBooks;
    public List<Exercises> mExercises;
    public List<Chapter> mChapters;

    public List<Units> mchildren;
    public Units parent;

    public Stages stage;

    public Subjects subject;

    public List<Books> books;
    public List<Exercises> exercises;
    public List<Chapter> chapters;
    public List<Units> children;

    public Units mparent;
}
