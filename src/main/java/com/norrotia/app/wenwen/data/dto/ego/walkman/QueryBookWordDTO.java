/*
 * Serializable paging query holding only a start position and a page size.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

import java.io.Serializable;

/**
 * QueryBookWordDTO
 *
 */
public class QueryBookWordDTO implements Serializable{

    public int pageBegin;

    public int pageLimit = 20;

    public QueryBookWordDTO() {
    }

    /**
     * Sets only the start, so the page size keeps its default of 20.
     */
    public QueryBookWordDTO(int pageBegin) {
        this.pageBegin = pageBegin;
    }
}
