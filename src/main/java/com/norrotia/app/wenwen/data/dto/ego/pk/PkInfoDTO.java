/*
 * PK record with times as strings, group, invite count, invite type and user name.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class PkInfoDTO implements Serializable {

    public String createTime;

    public String finishTime;

    public String groupId;

    public String id;

    public int inviteNum;

    public String inviteType;

    public String userName;

}
