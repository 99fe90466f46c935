/*
 * Serializable pair of an album ID and a load type string; both start null.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

import java.io.Serializable;

/**
 * LoadAlbumWordDTO
 *
 */
public class LoadAlbumWordDTO implements Serializable{

    public String mAlbumId;
    public String mLoadType;
}
