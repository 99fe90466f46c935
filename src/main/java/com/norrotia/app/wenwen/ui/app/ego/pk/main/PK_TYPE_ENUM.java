/*
 * Pairs each PK type with a string code and display label; declaration order differs from code
 * order, so use `code`, not `ordinal()`.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.main;

public enum PK_TYPE_ENUM {

    TYPE_RANDOM("1", "随机PK"),
    TYPE_WEIXIN("3", "朋友圈PK"),
    TYPE_QQ("2", "QQ好友PK"),
    TYPE_FRIEND("4", "闻问好友PK"),;

    public String code = null;

    public String describe = null;

    PK_TYPE_ENUM(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
