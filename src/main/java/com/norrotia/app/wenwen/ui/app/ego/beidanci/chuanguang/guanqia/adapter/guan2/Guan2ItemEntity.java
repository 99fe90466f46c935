/*
 * Holds one tile for the level's adapter: its display type, its text and its colour. getItemType
 * feeds the adapter's mapping from type to layout.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Guan2ItemEntity implements MultiItemEntity {

    /**
     * 句子区域的样式
     */
    // 样式1：有线的
    public static final int ITEM_TYPE_GUAN2_RES_HANS_BORDER = 1;
    // 样式2：无线的
    public static final int ITEM_TYPE_GUAN2_RES_NO_BORDER = 2;
    /**
     * 列表区域样式
     */
    // 样式1：可点击的
    public static final int ITEM_TYPE_GUAN2_ITEM_WORD_ENABLE = 3;
    // 样式2：不可点击的
    public static final int ITEM_TYPE_GUAN2_ITEM_WORD_DISABLE = 4;
    public static final int ITEM_TYPE_GUAN2_ITEM_DELETE = 5;

    /**
     * Neither constructor sets this; callers assign it directly.
     */
    public int originalIndex;
    /**
     * Defaults to the underlined style, but both constructors overwrite it.
     */
    public int itemType = ITEM_TYPE_GUAN2_RES_HANS_BORDER;
    public String title;
    public int colorId;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Leaves colorId at 0, which the adapter still passes to setTextColor for sentence items.
     */
    public Guan2ItemEntity(int itemType, String title) {

        this.itemType = itemType;
        this.title = title;
    }

    public Guan2ItemEntity(int itemType, String title, int colorId) {

        this.itemType = itemType;
        this.title = title;
        this.colorId = colorId;
    }

}
