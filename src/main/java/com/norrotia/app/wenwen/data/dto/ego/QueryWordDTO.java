/*
 * Paged word request whose constructor sets only pageBegin and pageLimit, so section stays null
 * until it is assigned directly.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class QueryWordDTO implements Serializable {

    public String section;

    /**
     * 第一条数据的位置 从0开始 包含:pageBegin条数据
     */
    public int pageBegin;


    /**
     * 每页的数据量
     */
    public int pageLimit;

    public QueryWordDTO(int pageBegin, int pageLimit) {
        this.pageBegin = pageBegin;
        this.pageLimit = pageLimit;
    }
}
