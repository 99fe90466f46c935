/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

import java.util.List;

/**
 * A change of a group: its kind, the group and the users it concerns.
 */
public class TIMGroupTipsElem extends TIMElem {

    private final TIMGroupTipsType tipsType;
    private final String groupId;
    private final List<String> userList;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, String groupId, List<String> userList) {
        type = TIMElemType.GroupTips;
        this.tipsType = tipsType;
        this.groupId = groupId;
        this.userList = userList;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<String> getUserList() {
        return userList;
    }
}
