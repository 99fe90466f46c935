/*
 * Wraps one score record DTO as a list entry for the multi-type adapter, which reads the row type
 * through getItemType; every new instance starts as TYPE_NORMAL.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.record.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.ScoreJiLuDTO;

/**
 * 描述：
 * 定义多条目类型，实现MultiItemEntity
 */
@SuppressWarnings("all")
public class ScoreJiLuItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;
    /**
     * Public and mutable, so whatever is stored here is what getItemType reports.
     */
    public int itemType = TYPE_NORMAL;
    public ScoreJiLuDTO mScoreJiLuDTO;
    public ScoreJiLuItem(ScoreJiLuDTO mScoreJiLuDTO){
        this.mScoreJiLuDTO=mScoreJiLuDTO;
    }


    @Override
    public int getItemType() {
        return this.itemType;
    }

}
