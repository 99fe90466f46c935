/*
 * Row model for the group main list. getItemType returns itemType, which picks the layout in
 * GroupMainAdapter. The typed constructors build header, empty, blank or divider rows from a title
 * and icon. The DTO constructor builds a group row.
 */
package com.norrotia.library.group.adapter.main;

import android.support.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.library.group.entity.GroupSimpleDTO;

public class GroupMainItem implements MultiItemEntity {
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_EMPTY = 3;

    public static final int TYPE_BLANK = 5;
    public static final int TYPE_DIVIDER = 6;

    public String mTitle;
    @DrawableRes public int mImgRes;
    /**
     * Defaults to a group row, which the DTO constructor relies on because it never sets itemType.
     */
    public int itemType = TYPE_GROUP;
    public boolean isOwner = false;

    public GroupSimpleDTO groupSimpleDTO;
    /**
     * Stays 3 for rows built by the title constructors, where isOwner comes only from the
     * argument.
     */
    public int groupRole = 3;

    public GroupMainItem(int itemType) {
        this.itemType = itemType;
    }

    public GroupMainItem(int itemType, String title) {
        this.itemType = itemType;
        this.mTitle = title;
    }

    public GroupMainItem(int itemType, String title, @DrawableRes int imgId) {
        this.itemType = itemType;
        this.mTitle = title;
        this.mImgRes = imgId;
    }

    public GroupMainItem(int itemType, String title, @DrawableRes int imgId, boolean isOwner) {
        this.itemType = itemType;
        this.mTitle = title;
        this.mImgRes = imgId;
        this.isOwner = isOwner;
    }

    public GroupMainItem(GroupSimpleDTO dto, int groupRole) {
        this.groupSimpleDTO = dto;
        this.groupRole = groupRole;
        // group role 1 is the owner
        this.isOwner = groupRole == 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
