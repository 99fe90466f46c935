/*
 * Request for the word list of one course section, given by its section string.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

/**
 * 功能：请求查询单词列表
 */
public class QuerySectionWordDTO implements Serializable {

    /**
     * 课程小节
     */
    public String section;

    public QuerySectionWordDTO(String section) {
        this.section = section;
    }
}
