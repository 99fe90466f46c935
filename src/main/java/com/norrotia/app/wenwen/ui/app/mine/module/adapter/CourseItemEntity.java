/*
 * Holds one course row for a multi-type list. Its type number (studying, starred or history) picks
 * the row layout through getItemType, and the text fields are shown differently for each type.
 */
package com.norrotia.app.wenwen.ui.app.mine.module.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseItemEntity implements MultiItemEntity {
    public static final int ITEM_TYPE_STUDYING = 1;
    public static final int ITEM_TYPE_STAR = 2;
    public static final int ITEM_TYPE_HISTORY = 3;

    public int itemType = ITEM_TYPE_STUDYING;

    public String id;
    public String name;
    public String mCover;
    public String description;
    public String orgName;

    public CourseItemEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
