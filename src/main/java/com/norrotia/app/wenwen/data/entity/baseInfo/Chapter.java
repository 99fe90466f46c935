/*
 * Chapter node that can form a tree through its children lists and the mparent link. It holds two
 * sets of child, unit and book fields, plain and m-prefixed, together with sort and last values.
 */
package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;
import java.util.List;

public class Chapter implements Serializable {

    public int id;
    public String name;
    public String description;

    public int sort;

    public int last;

    public Books book;


    public List<Chapter> children;
    public List<Units> units;

    public List<Chapter> mchildren;
    public List<Units> mUnits;

    public Books mbooks;
    public Chapter mparent;
}
