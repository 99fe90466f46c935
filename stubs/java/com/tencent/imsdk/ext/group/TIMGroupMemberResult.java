/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see com.tencent.imsdk.TIMManager.
 */
package com.tencent.imsdk.ext.group;

/**
 * The outcome for one user of a member removal: result 1 removed, 0 not.
 */
public class TIMGroupMemberResult {

    private final String user;
    private final long result;

    public TIMGroupMemberResult(String user, long result) {
        this.user = user;
        this.result = result;
    }

    public String getUser() {
        return user;
    }

    public long getResult() {
        return result;
    }
}
