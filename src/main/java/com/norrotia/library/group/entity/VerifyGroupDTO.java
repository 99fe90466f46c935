/*
 * Pairs a school id with a group name; the no-argument constructor leaves both null until set.
 */
package com.norrotia.library.group.entity;

@SuppressWarnings("unused")
public class VerifyGroupDTO {

    public String schoolId;
    public String name;

    public VerifyGroupDTO() {
    }

    public VerifyGroupDTO(String schoolId, String name) {
        this.schoolId = schoolId;
        this.name = name;
    }
}
