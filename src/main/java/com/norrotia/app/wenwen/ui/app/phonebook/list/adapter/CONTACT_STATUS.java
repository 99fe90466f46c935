/*
 * Lists three contact states, each with a code string and a Chinese description.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list.adapter;

public enum CONTACT_STATUS {
    FRIEND("1", "闻友"),
    NOT_FRIEND("2", "不是闻友"),
    NOT_IN_SYSTEM("3", "不在系统内");

    public String code;
    public String describe;

    private CONTACT_STATUS(String code, String describe){
        this.code = code;
        this.describe = describe;
    }
}
