/*
 * Abstract base for chat conversations, identified by `identify` plus `type`. Subclasses supply
 * the unread count, name, last message time and mark-all-read. Equality and hashing use only
 * `identify` and `type`, while the natural order sorts by last message time, newest first.
 */
package com.tencent.qcloud.presentation.dto;

import com.tencent.imsdk.TIMConversationType;

/**
 * 会话基类
 */
public abstract class Conversation implements Comparable{
    protected String  identify;
    protected String  name;
    protected TIMConversationType type;

    public abstract void readAllMessage();

    public String getIdentify(){
        return identify;
    }

    public abstract long getUnreadNum();

    public abstract String getName();

    public abstract long getLastMessageTime();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Conversation that = (Conversation) o;

        // `identify` must be non-null here and in `hashCode`, since both call methods on it
        // directly.
        if (!identify.equals(that.identify)) return false;
        return type == that.type;

    }

    @Override
    public int hashCode() {
        int result = identify.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public int compareTo(Object o) {
        if(!(o instanceof Conversation)){
            throw new ClassCastException();
        }
        Conversation conversation = (Conversation)o;
        // The subtraction is reversed so newer conversations come first: this at 100 and the other
        // at 200 gives gap 100, so 1 is returned and this sorts after the other.
        long gap = conversation.getLastMessageTime() - this.getLastMessageTime();
        return gap > 0 ? 1 : (gap < 0 ? -1 : 0);
    }
}
