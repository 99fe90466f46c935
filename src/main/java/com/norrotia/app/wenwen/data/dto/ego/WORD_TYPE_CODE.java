/*
 * Maps the two word kinds to string codes, 1 for a normal word and 2 for a phrase, each with a
 * Chinese label.
 */
package com.norrotia.app.wenwen.data.dto.ego;

public enum WORD_TYPE_CODE {
    CODE_TYPE_NORMAL("1", "普通"),//普通
    CODE_TYPE_GROUP("2", "词组");//词组

    public String code;
    public String describe;

    WORD_TYPE_CODE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }

}
