/*
 * Enumerates four load types, each carrying a code string identical to its constant name plus a
 * Chinese description.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

/**
 * WALKMAN_WORD_LOAD_TYPE
 *
 */
public enum WALKMAN_WORD_LOAD_TYPE {

    CODE_LOAD_TYPE_INIT("CODE_LOAD_TYPE_INIT", "初始化随身听单词"),

    CODE_LOAD_TYPE_CHANGE_ALBUM("CODE_LOAD_TYPE_CHANGE_ALBUM", "切换随身听专辑"),
    CODE_LOAD_TYPE_DELETE_ALBUM("CODE_LOAD_TYPE_DELETE_ALBUM", "删除随身听专辑"),
    CODE_LOAD_TYPE_ADD_ALBUM_DATA("CODE_LOAD_TYPE_ADD_ALBUM_DATA", "添加专辑单词到本地");
    /**
     * Both fields are public and not final, so code can reassign them on the shared constant.
     */
    public String code;

    public String describe;

    WALKMAN_WORD_LOAD_TYPE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }

}
