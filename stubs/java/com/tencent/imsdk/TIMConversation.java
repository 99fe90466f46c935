/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

/**
 * A conversation with a user (C2C) or a group; get it from TIMManager.getConversation.
 */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends as the logged-in user; a group takes messages from its members only. The sent message
     * goes to the message listeners of this process.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        String sender = TIMManager.getInstance().getLoginUser();
        int code = 0;
        if (sender.isEmpty()) {
            code = TIMManager.ERR_NOT_LOGGED_IN;
        } else if (type == TIMConversationType.Group) {
            code = TIMGroupManager.getInstance().checkMember(peer, sender);
        }
        if (code != 0) {
            msg.status = TIMMessageStatus.SendFail;
            TIMManager.fail(callBack, code);
            return;
        }
        msg.sender = sender;
        msg.conversation = this;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.SendSucc;
        TIMManager.post(() -> callBack.onSuccess(msg));
        TIMManager.getInstance().deliver(msg);
    }
}
