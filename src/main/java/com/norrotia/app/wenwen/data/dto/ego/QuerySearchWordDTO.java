/*
 * Search request for one word, paged from pageBegin. Its default pageLimit of 20 is not changed by
 * the constructor.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

/**
 * 功能：查找某一个单词
 */
public class QuerySearchWordDTO implements Serializable {

    /**
     * 第一条数据的位置 从0开始 包含:pageBegin条数据
     */
    public int pageBegin;

    /**
     * 每页的数据量
     */
    public int pageLimit = 20;

    /**
     * 内容
     */
    public String searchContent;

    public QuerySearchWordDTO(int pageBegin, String searchContent) {
        this.pageBegin = pageBegin;
        this.searchContent = searchContent;
    }

}
