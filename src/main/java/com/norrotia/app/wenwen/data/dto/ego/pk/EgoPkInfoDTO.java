/*
 * Active PK record; getTimeOutLength turns finishTime into the seconds left from now.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;
import java.util.Date;

public class EgoPkInfoDTO implements Serializable {

    public Date createTime;

    public Date finishTime;

    public String groupId;

    public String id;

    public int inviteNum;

    /**
     * Example: a finish 90 000 ms ahead gives 90, and a finish already past gives a negative
     * value.
     */
    public int getTimeOutLength(){
        return (int) (finishTime.getTime() - new Date().getTime()) / 1000;
    }

}
