/*
 * Request body for accepting a group message, built either from a message id alone or from a group
 * id and user name. The fields its constructor does not take stay null.
 */
package com.norrotia.library.group.entity;

@SuppressWarnings("unused")
public class AcceptGroupDTO {
    public String msgId;

    public String groupId;
    public String userName;

    public AcceptGroupDTO(String msgId){
        this.msgId = msgId;
    }

    public AcceptGroupDTO(String groupId, String userName) {
        this.groupId = groupId;
        this.userName = userName;
    }
}
