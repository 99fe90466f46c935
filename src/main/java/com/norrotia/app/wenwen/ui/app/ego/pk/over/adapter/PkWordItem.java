/*
 * Wraps a word with a row type that the adapter reads through getItemType to choose between the PK
 * and section layouts.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

public class PkWordItem implements MultiItemEntity {

    /**
     * The adapter registers a layout for each of these two values and for no others.
     */
    public static final int TYPE_PK_WORD = 1;

    public static final int TYPE_SECTION_WORD = 2;

    public int itemType = TYPE_PK_WORD;

    public WordDTO mWordDTO;

    public PkWordItem(int itemType, WordDTO mWordDTO) {
        this.itemType = itemType;
        this.mWordDTO = mWordDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
