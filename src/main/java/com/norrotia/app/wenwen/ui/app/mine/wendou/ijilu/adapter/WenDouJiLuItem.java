/*
 * Wraps one recharge record DTO as a multi-type list entry. Its item type defaults to TYPE_NORMAL,
 * the only type the adapter binds.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.WenDouJiLuDTO;

public class WenDouJiLuItem implements MultiItemEntity {
    //充值类型
    public static final int TYPE_NORMAL = 1;

    /**
     * Public and mutable; the adapter uses it to pick the row layout.
     */
    public int itemType = TYPE_NORMAL;
    public WenDouJiLuDTO mWenDouJiLuDTO;

    public WenDouJiLuItem(WenDouJiLuDTO mWenDouJiLuDTO) {
        this.mWenDouJiLuDTO = mWenDouJiLuDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
