/*
 * Read-only pair of a word form and its description. The fields have no setters and are filled
 * reflectively, as Gson does, with a fixed serialVersionUID.
 */
package com.norrotia.app.wenwen.data.dto.ego.word;

import java.io.Serializable;

/**
 * 形似词/变形，JSON: {"state":"复数","content":"apples"}
 */
public class Variant implements Serializable {

    private static final long serialVersionUID = 4405377251406339412L;

    /**
     * 变形说明
     */
    private String state;

    /**
     * 变形后的词
     */
    private String content;

    public String getState() {
        return state;
    }

    public String getContent() {
        return content;
    }
}
