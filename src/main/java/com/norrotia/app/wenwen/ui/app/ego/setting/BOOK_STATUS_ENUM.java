/*
 * Pairs each book learning status with a string code and a display text, both held in public
 * fields set by the constructor.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting;

public enum  BOOK_STATUS_ENUM {
    STUFYING("1","正在学习中"),
    LEARNED("2","已经学习过的"),
    NEED_BUY("3","没有购买"),
    ;

    public String code;
    public String describe;

    BOOK_STATUS_ENUM(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
