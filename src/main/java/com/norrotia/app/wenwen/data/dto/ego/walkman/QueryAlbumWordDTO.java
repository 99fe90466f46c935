/*
 * Serializable paged query for an album's words, holding the album ID, a page start, a page size
 * and a load type string.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

import java.io.Serializable;

/**
 * QueryAlbumWordDTO
 *
 */
public class QueryAlbumWordDTO implements Serializable{

    public String albumId;

    public int pageBegin;

    /**
     * Defaults to 20 when the no-arg constructor is used; the four-argument constructor overwrites
     * it with the caller's value.
     */
    public int pageLimit = 20;

    public String mLoadType;

    public QueryAlbumWordDTO() {
    }

    public QueryAlbumWordDTO(String albumId, int pageBegin, int pageLimit, String loadType) {
        this.albumId = albumId;
        this.pageBegin = pageBegin;
        this.pageLimit = pageLimit;
        this.mLoadType = loadType;
    }
}
