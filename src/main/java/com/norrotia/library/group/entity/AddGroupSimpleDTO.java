/*
 * Carries the fields for creating a group.
 */
package com.norrotia.library.group.entity;

@SuppressWarnings("unused")
public class AddGroupSimpleDTO{

    public String schoolId;

    public String id;
    public String name;
    public String ownerName;

    public String introduction;
    public String notification;

    /**
     * Parameters run id, schoolId, name, introduction, notification, ownerName. All are Strings,
     * so swapped arguments still compile.
     */
    public AddGroupSimpleDTO(String id, String schoolId, String name, String introduction, String notification, String ownerName) {
        this.schoolId = schoolId;

        this.id = id;
        this.name = name;
        this.ownerName = ownerName;

        this.introduction = introduction;
        this.notification = notification;
    }
}
