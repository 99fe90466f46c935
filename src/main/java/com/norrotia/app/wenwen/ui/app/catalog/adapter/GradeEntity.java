/*
 * Plain holder for an id and a name set by the constructor. The fields are public, so they can
 * also be read or replaced directly.
 */
package com.norrotia.app.wenwen.ui.app.catalog.adapter;

/**
 * 学段（小学、初中、高中、大学），id为学段ID
 */
public class GradeEntity {

    public String id;

    public String name;

    public GradeEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
