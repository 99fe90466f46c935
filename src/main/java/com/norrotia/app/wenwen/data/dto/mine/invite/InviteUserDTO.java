/*
 * One invited-user entry: whether a reward was granted, its amount, the invite time, and the
 * invitee's photo and name.
 */
package com.norrotia.app.wenwen.data.dto.mine.invite;

import java.io.Serializable;

public class InviteUserDTO implements Serializable{

    public boolean rewardBean;
    public int rewardNum;
    public String inviteTime;
    public String inviteUserPhoto;
    public String inviteUserName;

    /**
     * Sets every field as given, with no defaults or checks.
     */
    public InviteUserDTO(boolean rewardBean, int rewardNum, String inviteTime, String inviteUserPhoto, String inviteUserName) {
        this.rewardBean = rewardBean;
        this.rewardNum = rewardNum;
        this.inviteTime = inviteTime;
        this.inviteUserPhoto = inviteUserPhoto;
        this.inviteUserName = inviteUserName;
    }
}
