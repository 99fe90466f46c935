/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupMemberInfo {

    private final String user;
    TIMGroupMemberRoleType role = TIMGroupMemberRoleType.Normal;
    String nameCard;
    final Map<String, byte[]> customInfo = new HashMap<>();

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public TIMGroupMemberRoleType getRole() {
        return role;
    }
}
