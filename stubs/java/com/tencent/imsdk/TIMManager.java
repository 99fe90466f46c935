/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: login remembers the user, a message sent to a conversation
 * (C2C or group) is delivered, with its sender set, to the message listeners of this process on the
 * main looper unless the user logged in then is its sender (as the SDK, it gives nobody back their own
 * messages), and groups live in memory (TIMGroupManager). Callbacks answer on the main looper.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    static final int ERR_SDK_NOT_INIT = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager instance = new TIMManager();

    private final CopyOnWriteArrayList<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private volatile TIMUserConfig userConfig = new TIMUserConfig();
    private volatile boolean initialized;
    private volatile String loginUser = "";

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Called once when the process starts, which starts logged out.
     */
    public boolean init(Context context) {
        initialized = true;
        loginUser = "";
        return true;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (!initialized) {
            fail(callBack, ERR_SDK_NOT_INIT);
        } else if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callBack, ERR_INVALID_PARAMETERS);
        } else {
            loginUser = identifier;
            post(callBack::onSuccess);
            TIMRefreshListener refreshListener = userConfig.getRefreshListener();
            if (refreshListener != null) {
                post(refreshListener::onRefresh);
            }
        }
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        post(callBack::onSuccess);
    }

    /**
     * The logged-in user, "" when nobody is logged in.
     */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * The conversation with a user (C2C) or a group; made on first use.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (conversations) {
            String key = type + "/" + peer;
            TIMConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new TIMConversation(type, peer);
                conversations.put(key, conversation);
            }
            return conversation;
        }
    }

    public List<TIMConversation> getConversationList() {
        synchronized (conversations) {
            return new ArrayList<>(conversations.values());
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.addIfAbsent(listener);
    }

    void deliver(TIMMessage message) {
        post(() -> {
            if (message.sender.equals(loginUser)) {
                return;
            }
            List<TIMMessage> msgs = Collections.singletonList(message);
            for (TIMMessageListener listener : messageListeners) {
                if (listener.onNewMessages(msgs)) {
                    break;
                }
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void fail(TIMCallBack callBack, int code) {
        post(() -> callBack.onError(code, describe(code)));
    }

    static void fail(TIMValueCallBack<?> callBack, int code) {
        post(() -> callBack.onError(code, describe(code)));
    }

    static String describe(int code) {
        switch (code) {
            case ERR_SDK_NOT_INIT:
                return "sdk not initialized";
            case ERR_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_INVALID_PARAMETERS:
                return "invalid parameters";
            case TIMGroupManager.ERR_NO_PERMISSION:
                return "permission denied";
            case TIMGroupManager.ERR_OWNER_QUIT:
                return "the owner cannot quit the group";
            case TIMGroupManager.ERR_GROUP_NOT_FOUND:
                return "group not found";
            case TIMGroupManager.ERR_ALREADY_MEMBER:
                return "already a group member";
            case TIMGroupManager.ERR_GROUP_FULL:
                return "the group is full";
            default:
                return "error " + code;
        }
    }
}
