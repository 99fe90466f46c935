/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    /**
     * New messages of this process. Returning true stops passing them to the listeners after this one.
     */
    boolean onNewMessages(List<TIMMessage> msgs);
}
