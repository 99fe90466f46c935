/*
 * Request body for the walkman word list, paged by pageBegin and pageLimit and optionally scoped
 * to an album and a load type.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

/**
 * 功能：获取walkman单词列表
 */
public class QueryWalkManWordDTO implements Serializable {

    /**
     * 第一条数据的位置 从0开始 包含:pageBegin条数据
     */
    public int pageBegin;


    /**
     * 每页的数据量
     */
    public int pageLimit = Integer.MAX_VALUE;

    /**
     * 当前小节
     */
    public String albumId;

    /**
     * 加载的数据
     */
    public String mLoadType;

    public QueryWalkManWordDTO(int pageBegin, int pageLimit) {
        this.pageBegin = pageBegin;
        this.pageLimit = pageLimit;
    }

    /**
     * Leaves pageBegin at 0 and pageLimit at Integer.MAX_VALUE, so one page covers the whole list.
     */
    public QueryWalkManWordDTO() {

    }

    public QueryWalkManWordDTO(int pageBegin, int pageLimit, String mLoadType) {
        this.pageBegin = pageBegin;
        this.pageLimit = pageLimit;
        this.mLoadType = mLoadType;
    }

    public QueryWalkManWordDTO(String albumId, int pageBegin, int pageLimit, String mLoadType) {
        this.albumId = albumId;
        this.pageBegin = pageBegin;
        this.pageLimit = pageLimit;
        this.mLoadType = mLoadType;
    }

    /**
     * Keeps the same paging defaults as the no-argument constructor, so the album is read in full.
     */
    public QueryWalkManWordDTO(String albumId, String mLoadType) {
        this.albumId = albumId;
        this.mLoadType = mLoadType;
    }
}
