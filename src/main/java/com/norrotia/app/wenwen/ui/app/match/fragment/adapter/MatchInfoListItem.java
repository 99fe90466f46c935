package com.norrotia.app.wenwen.ui.app.match.fragment.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;

public class MatchInfoListItem implements MultiItemEntity {
    /**
     * Match state codes. MatchInfoListItemAdapter registers each of them as a view type.
     */
    public static final int TYPE_UNSTART = 1;
    public static final int TYPE_START_ENROLL = 2;
    public static final int TYPE_END_ENROLL = 3;
    public static final int TYPE_START_MATCH = 4;
    public static final int TYPE_END_MATCH = 5;

    public MatchInfoDTO matchInfoDTO;

    public MatchInfoListItem(MatchInfoDTO matchInfoDTO) {
        this.matchInfoDTO = matchInfoDTO;
    }

    /**
     * MatchInfoDTO carries no state, and all five types share one row layout, so every row takes
     * the first registered type.
     */
    @Override
    public int getItemType() {
        return TYPE_UNSTART;
    }
}
