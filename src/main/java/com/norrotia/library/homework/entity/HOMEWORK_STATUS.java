/*
 * Homework states, each pairing the string code that HomeWorkDTO.status holds with a display
 * description.
 */
package com.norrotia.library.homework.entity;

public enum HOMEWORK_STATUS {

    NON_PUB("1", "未发布"),
    PUB("2", "已发布"),
    DISABLE("3", "不可用");

    public String code;
    public String describe;

    private HOMEWORK_STATUS(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
