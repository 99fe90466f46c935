/*
 * Wraps a HomeWorkDTO with the view type that HomeworkAdapter uses to pick the row layout.
 */
package com.norrotia.app.wenwen.ui.app.homework.main.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.library.homework.entity.HomeWorkDTO;

/**
 * @description 作业中心列表项
 */
public class HomeworkItem implements MultiItemEntity {

    public HomeWorkDTO mHomeWorkDTO;

    public static final int TYPE_FINISHED = 1;
    public static final int TYPE_UNFINISHED = 2;
    public static final int TYPE_OVERTIME = 3;
    public static final int TYPE_DIVIDER = 4;

    /**
     * Defaults to TYPE_FINISHED, but both constructors overwrite it.
     */
    public int itemType = TYPE_FINISHED;

    /**
     * Builds a row with no DTO, as a divider needs; mHomeWorkDTO stays null, and the adapter reads
     * it only for the three non-divider types.
     */
    public HomeworkItem(int itemType) {
        this.itemType = itemType;
    }

    public HomeworkItem(int itemType, HomeWorkDTO mHomeWorkDTO) {
        this.itemType = itemType;
        this.mHomeWorkDTO = mHomeWorkDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
