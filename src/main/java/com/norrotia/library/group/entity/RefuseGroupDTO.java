/*
 * Refusal request naming only the message id, like AcceptGroupDTO's one-argument form.
 */
package com.norrotia.library.group.entity;

@SuppressWarnings("unused")
public class RefuseGroupDTO {
    public String msgId;

    public RefuseGroupDTO(String msgId){
        this.msgId = msgId;
    }
}
