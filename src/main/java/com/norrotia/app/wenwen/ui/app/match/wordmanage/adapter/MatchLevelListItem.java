/*
 * List entry that wraps one match level record for the multi-type adapter. getItemType returns
 * TYPE_LOCKED for every item.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.match.MatchLevelDTO;

public class MatchLevelListItem implements MultiItemEntity {

    /**
     * View type ids; they must match the keys the adapter registers with addItemType.
     */
    public static final int TYPE_LOCKED = 1;

    public static final int TYPE_UNLOCK = 2;

    public MatchLevelDTO matchLevelDTO;

    public MatchLevelListItem(MatchLevelDTO matchLevelDTO) {
        this.matchLevelDTO = matchLevelDTO;
    }


    @Override
    public int getItemType() {
        return TYPE_LOCKED;
    }
}
