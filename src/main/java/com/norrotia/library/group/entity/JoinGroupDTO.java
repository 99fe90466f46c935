/*
 * Join request holding the same two fields as AcceptGroupDTO's second constructor.
 */
package com.norrotia.library.group.entity;

@SuppressWarnings("unused")
public class JoinGroupDTO {

    public String groupId;
    public String userName;

    public JoinGroupDTO(String groupId, String userName) {
        this.groupId = groupId;
        this.userName = userName;
    }
}
