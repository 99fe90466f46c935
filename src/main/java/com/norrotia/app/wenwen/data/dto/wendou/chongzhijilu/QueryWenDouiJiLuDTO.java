/*
 * Paging request with 20 items per page by default and a start index pageBegin that is 0 unless it
 * is given.
 */
package com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu;

import java.io.Serializable;

/**
 * 查询我的列表
 */
public class QueryWenDouiJiLuDTO implements Serializable {

    public int pageLimit = 20;

    public int pageBegin;

    public QueryWenDouiJiLuDTO() {

    }

    public QueryWenDouiJiLuDTO(int page) {
        this.pageBegin = page;
    }

}
