/*
 * Request for one word book's resource ids, naming the book by its id.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

/**
 * 功能：获取某一本单词书的资源id
 */
public class QueryWordBookDTO implements Serializable {

    /**
     * 课程单词书id
     */
    public String id;

    public QueryWordBookDTO(String id) {
        this.id = id;
    }
}
