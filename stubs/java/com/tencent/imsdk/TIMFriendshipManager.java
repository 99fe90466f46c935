/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

import java.util.Collections;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /**
     * Changes the logged-in user's profile and tells the friendship listener.
     */
    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN);
            return;
        }
        TIMManager.post(callBack::onSuccess);
        TIMFriendshipListener listener = TIMManager.getInstance().getUserConfig().getFriendshipListener();
        if (listener != null) {
            TIMUserProfile profile = new TIMUserProfile(user, param.nickname);
            TIMManager.post(() -> listener.onProfileUpdate(Collections.singletonList(profile)));
        }
    }

    public static class ModifyUserProfileParam {
        private String nickname;

        public ModifyUserProfileParam setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }
    }
}
