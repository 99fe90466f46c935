/*
 * Wraps one honor-level DTO as a list entry for the multi-type adapter, which reads its view type
 * through getItemType.
 */
package com.norrotia.app.wenwen.ui.app.mine.hornor.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.mine.hornor.HornorLevelDTO;

/**
 * 荣誉等级实体类
 */
public class HornorLevelItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;

    /**
     * This field is public and mutable, so the type reported to the adapter can change after
     * construction.
     */
    public int itemType = TYPE_NORMAL;
    public HornorLevelDTO mHornorLevelDTO;

    public HornorLevelItem(HornorLevelDTO mHornorLevelDTO) {
        this.mHornorLevelDTO = mHornorLevelDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
