/*
 * An example sentence pair with its source, plus two display variants of the English text.
 */
package com.norrotia.app.wenwen.data.dto.ego.word;

import java.io.Serializable;

/**
 * 双语例句，JSON: {"english":"I like apples.","content":"我喜欢苹果。","source":"..."}
 */
public class Diglossia implements Serializable {

    private static final long serialVersionUID = -6012385873310956743L;

    /**
     * 英文例句
     */
    private String english;

    /**
     * 中文翻译
     */
    private String content;

    /**
     * 例句来源，可为空
     */
    private String source;

    public String getEnglish() {
        return english;
    }

    /**
     * 英文例句末尾加两个占位字符"##"，显示时被播放图标覆盖，朗读前再去掉
     */
    public String getEnglishWithHolder() {
        return english + "##";
    }

    /**
     * 把例句中前后有空格的单词换成与单词等长的下划线，如 "I like apple ." -> "I like _____ ."
     */
    public String getEnglishWithFill(String name) {
        // Null text, or a null or empty word, returns the sentence untouched.
        if (english == null || name == null || name.length() == 0) {
            return english;
        }
        StringBuilder blank = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            blank.append('_');
        }
        return english.replace(" " + name + " ", " " + blank + " ");
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }
}
