/*
 * Request for the list of word books, carrying a single id.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

/**
 * 功能：获取所有的单词本列表
 */
public class QueryWordPublisherDTO implements Serializable {

    public QueryWordPublisherDTO(String id) {
        this.id = id;
    }

    public String id;

}
