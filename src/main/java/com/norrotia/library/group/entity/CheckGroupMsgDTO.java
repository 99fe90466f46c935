/*
 * Holds only lastMsgId, which stays null until a caller assigns it.
 */
package com.norrotia.library.group.entity;

/**
 * 群申请header
 */

@SuppressWarnings("unused")
public class CheckGroupMsgDTO {
    public String lastMsgId;

}
