/*
 * Serializable album lookup holding an album ID and an album name, either of which may be left
 * null.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

import java.io.Serializable;

/**
 * QueryWalkmanAlbumDTO 查询参数
 *
 */
public class QueryWalkmanAlbumDTO implements Serializable {

    public String albumId;

    public String albumName;

    public QueryWalkmanAlbumDTO() {
    }

    /**
     * The parameters mAlbumId and mAlbumName map straight onto albumId and albumName.
     */
    public QueryWalkmanAlbumDTO(String mAlbumId, String mAlbumName) {
        this.albumId = mAlbumId;
        this.albumName = mAlbumName;
    }

    /**
     * Sets only the name and leaves albumId null.
     */
    public QueryWalkmanAlbumDTO(String albumName) {
        this.albumName = albumName;
    }
}
