/*
 * Names three word-list modules: search history, the walkman list and the PK list. Each constant
 * carries its own name as its code, plus a Chinese description.
 */
package com.norrotia.app.wenwen.data.dto.ego;

public enum WORD_MODULE_CODE {
    CODE_SEARCH_WORD_HISTORY("CODE_SEARCH_WORD_HISTORY", "单词搜索历史列表"),
    CODE_WALKMAN_WORD_LIST("CODE_WALKMAN_WORD_LIST", "随身听单词列表"),
    CODE_PK_WORD_LIST("CODE_PK_WORD_LIST", "PK单词列表");

    public String code;
    public String describe;

    WORD_MODULE_CODE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
