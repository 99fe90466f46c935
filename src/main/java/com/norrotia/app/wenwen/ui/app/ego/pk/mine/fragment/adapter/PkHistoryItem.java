/*
 * Wraps one PK history record and takes its list view type from the record, where 1 and 2 select
 * the win and lose layouts.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkHistoryDTO;

public class PkHistoryItem implements MultiItemEntity {
    public static final int TYPE_PK_WIN = 1;
    public static final int TYPE_PK_LOSE = 2;


    public EgoPkHistoryDTO mHistoryDTO;

    public PkHistoryItem(EgoPkHistoryDTO historyDTO) {
        mHistoryDTO = historyDTO;
    }

    @Override
    public int getItemType() {
        return mHistoryDTO.getItemType();
    }
}
