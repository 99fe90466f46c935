/*
 * Wraps one ScoreHuoQuDTO as a row for the adapter. Its item type starts as TYPE_NORMAL, the only
 * type the adapter registers a layout for.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.huoqufangshi.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.mine.score.huoqu.ScoreHuoQuDTO;

public class ScoreHuoQuFangShiItem implements MultiItemEntity {
    public static final int TYPE_NORMAL = 1;
    public int itemType = TYPE_NORMAL;

    public ScoreHuoQuFangShiItem(ScoreHuoQuDTO mScoreHuoQuDTO) {
        this.mScoreHuoQuDTO = mScoreHuoQuDTO;
    }

    /**
     * Set once by the constructor. The adapter reads its name and description getters.
     */
    public ScoreHuoQuDTO mScoreHuoQuDTO;


    @Override
    public int getItemType() {
        return itemType;
    }

}
