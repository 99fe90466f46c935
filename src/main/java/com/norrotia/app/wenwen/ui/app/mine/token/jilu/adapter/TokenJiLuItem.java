/*
 * Wraps one token record DTO as a list entity whose item type tells the adapter which row layout
 * to use.
 */
package com.norrotia.app.wenwen.ui.app.mine.token.jilu.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.token.jilu.TokenJiLuDTO;

public class TokenJiLuItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;
    /**
     * Public and mutable; the adapter has a layout only for TYPE_NORMAL.
     */
    public int itemType = TYPE_NORMAL;

    public TokenJiLuDTO mTokenJiLuDTO;

    public TokenJiLuItem(TokenJiLuDTO mTokenJiLuDTO) {
        this.mTokenJiLuDTO = mTokenJiLuDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
