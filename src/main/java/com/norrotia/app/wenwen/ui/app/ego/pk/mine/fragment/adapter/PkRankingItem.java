/*
 * Wraps one PK ranking record, and every item reports type 1, so the ranking list has a single
 * layout.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkRankingDTO;

/**
 * @description: pk 排行
 */
public class PkRankingItem implements MultiItemEntity {
    public static final int TYPE_PK_WIN = 1;

    public EgoPkRankingDTO egoPkRankingDTO;

    public PkRankingItem(EgoPkRankingDTO entity) {
        egoPkRankingDTO = entity;
    }

    @Override
    public int getItemType() {
        return TYPE_PK_WIN;
    }
}
