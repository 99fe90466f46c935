/*
 * Each source constant carries a code identical to its own name plus a Chinese description.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk.im;

/**
 * PK页面的跳转来源
 */
public enum PK_ROUTER_FROM_TYPE {

    PK_MODE_PAGE("PK_MODE_PAGE", "系统手动打开"),
    USER_SHARE_URL("USER_SHARE_URL", "根据分享链接跳转"),
    FRIEND_URL("FRIEND_URL", "向闻友发起挑战"),
    PK_MSG_CENTER("PK_MSG_CENTER", "PK消息记录里");

    /**
     * 跳转页面标识
     */
    public String code;

    /**
     * 跳转页面描述
     */
    public String describe;

    /**
     * For every constant the code equals name(), so either can be matched.
     */
    PK_ROUTER_FROM_TYPE(String code, String describe){
        this.code = code;
        this.describe = describe;
    }

}
