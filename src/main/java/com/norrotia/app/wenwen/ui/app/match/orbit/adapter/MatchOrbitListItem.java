/*
 * List row that wraps a MatchOrbitInfoDTO and hands its type field to the adapter as the view
 * type.
 */
package com.norrotia.app.wenwen.ui.app.match.orbit.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.match.MatchOrbitInfoDTO;

public class MatchOrbitListItem implements MultiItemEntity{

    /**
     * getItemType passes the DTO value through unchanged, so the DTO must carry 0 for match rows
     * and 1 for wendou rows.
     */
    public static final int TYPE_MATCH = 0;
    public static final int TYPE_WENDOU = 1;

    public MatchOrbitInfoDTO matchOrbitInfoDTO;

    public MatchOrbitListItem(MatchOrbitInfoDTO matchOrbitInfoDTO){
        this.matchOrbitInfoDTO = matchOrbitInfoDTO;
    }

    @Override
    public int getItemType() {
        return matchOrbitInfoDTO.type;
    }
}
