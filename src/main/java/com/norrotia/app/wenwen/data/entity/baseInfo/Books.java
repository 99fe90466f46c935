/*
 * Textbook entity that keeps the numeric ids for subject, publisher, volume and grade next to the
 * matching nested objects. It also holds a stage, a book stage and two unit lists, mUnits and
 * units.
 */
package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 教材
 */
public class Books implements Serializable {
    public int id;

    public String photo;

    public int subject_id;

    public int publisher_id;

    public int volume_id;

    public int grade_id;


    public List<Units> mUnits;

    public Subjects subject;

    public Publishers publisher;

    public BookStage bookStage;

    public Volumes volume;

    public Grades grade;

    public Stages stage;

    public List<Units> units;
}
