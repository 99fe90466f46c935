/*
 * Book status values, each with a string code from "1" to "3" and a display description, so
 * compare codes with equals.
 */
package com.norrotia.app.wenwen.library.entity.wordbook;

public enum BOOK_STATUS_ENUM {
    STUFYING("1", "正在学习中"), LEARNED("2", "已经学习过的"), NEED_BUY(
            "3", "没有购买");

    private BOOK_STATUS_ENUM(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public String code;

    public String describe;
}
