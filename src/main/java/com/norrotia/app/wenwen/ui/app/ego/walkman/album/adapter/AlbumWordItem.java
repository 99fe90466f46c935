/*
 * Pairs a WordDTO with the view type that AlbumWordAdapter uses to choose between the checkbox and
 * plain layouts.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

public class AlbumWordItem implements MultiItemEntity{

    public static final int TYPE_HAS_CHECKBOX = 1;
    public static final int TYPE_NO_CHECKBOX = 2;

    public int itemType = TYPE_HAS_CHECKBOX;

    public WordDTO mWordDTO;

    public AlbumWordItem(int itemType, WordDTO wordDTO) {
        this.itemType = itemType;
        this.mWordDTO = wordDTO;
    }

    /**
     * Keeps the field's default, so rows built this way use the checkbox layout.
     */
    public AlbumWordItem(WordDTO wordDTO) {
        this.mWordDTO = wordDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
