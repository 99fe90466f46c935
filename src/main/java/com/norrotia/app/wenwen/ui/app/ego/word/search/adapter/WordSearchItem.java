/*
 * Holds one row for WordSearchAdapter. A row is either a single word with the default TYPE_NORMAL,
 * or a list of history words with a type the caller passes in.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.search.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

public class WordSearchItem implements MultiItemEntity {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HISTORY = 2;

    public int itemType = TYPE_NORMAL;

    public WordDTO mWordDTO;

    public List<WordDTO> mHistoryDatas;

    /**
     * Leaves mWordDTO null; the adapter reads only mHistoryDatas for TYPE_HISTORY rows.
     */
    public WordSearchItem(int itemType, List<WordDTO> mHistoryDatas) {
        this.itemType = itemType;
        this.mHistoryDatas = mHistoryDatas;
    }

    /**
     * Keeps the default TYPE_NORMAL and leaves the history list null.
     */
    public WordSearchItem(WordDTO mWordDTO) {
        this.mWordDTO = mWordDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
