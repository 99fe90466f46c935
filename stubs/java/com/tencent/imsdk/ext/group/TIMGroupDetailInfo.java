/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see com.tencent.imsdk.TIMManager.
 */
package com.tencent.imsdk.ext.group;

/**
 * The details of a group. Nothing here answers them (the code never asks), so it stays a holder.
 */
public class TIMGroupDetailInfo {

    private String groupId;
    private String groupName;
    private String groupNotification;
    private String groupIntroduction;
    private long memberNum;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNotification() {
        return groupNotification;
    }

    public String getGroupIntroduction() {
        return groupIntroduction;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
