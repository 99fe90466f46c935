/*
 * Serializable payload holding a list of walkman word IDs plus an old and a new album ID; the list
 * starts empty and the album IDs start null.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * MoveAlbumWordDTO
 *
 *
 */
public class MoveAlbumWordDTO implements Serializable{

    public List<String> walkmanWordIdList = new ArrayList<>();

    public String newAlbumId;

    public String oldAlbumId;

}
