/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

public enum TIMGroupMemberRoleType {
    Normal(200),
    Admin(300),
    Owner(400);

    private final long value;

    TIMGroupMemberRoleType(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
