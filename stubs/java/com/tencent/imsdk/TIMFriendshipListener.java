/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMFriendshipListener {

    /**
     * Called when a profile was modified.
     */
    void onProfileUpdate(List<TIMUserProfile> profiles);
}
