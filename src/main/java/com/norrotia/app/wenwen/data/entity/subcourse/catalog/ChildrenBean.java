/*
 * A catalog child node: id, parent id, name, subject, stage and image URL; the name-only
 * constructor leaves the rest null.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.catalog;

public class ChildrenBean {

    public String id;
    public String parentId;
    public String name;
    public String subjectId;
    public String subjectName;

    public String stageId;
    public String stageName;

    public String imageUrl;

    public ChildrenBean() {
    }

    public ChildrenBean(String name) {
        this.name = name;
    }
}
