/*
 * Paging request that defaults to 20 items per page, starting at pageBegin, which stays 0 unless
 * it is passed in.
 */
package com.norrotia.app.wenwen.data.dto.token.jilu;

import java.io.Serializable;

/**
 * 查询我的列表
 */
public class QueryTokenJiLuDTO implements Serializable {

    public int pageLimit = 20;

    public int pageBegin;

    public QueryTokenJiLuDTO() {

    }

    public QueryTokenJiLuDTO(int page) {
        this.pageBegin = page;
    }

}
