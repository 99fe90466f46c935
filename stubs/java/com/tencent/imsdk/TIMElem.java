/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

/**
 * One element of a message; the subclass sets its type.
 */
public class TIMElem {

    TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
