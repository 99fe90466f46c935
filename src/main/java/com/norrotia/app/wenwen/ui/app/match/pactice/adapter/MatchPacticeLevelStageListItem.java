/*
 * List row that wraps a MatchLevelStageDTO and turns its isLocked flag into one of two row types
 * for the adapter.
 */
package com.norrotia.app.wenwen.ui.app.match.pactice.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.match.MatchLevelStageDTO;

public class MatchPacticeLevelStageListItem implements MultiItemEntity{
    public static final int TYPE_LOCKED = 1;
    public static final int TYPE_UNLOCK= 2;

    public MatchLevelStageDTO matchLevelStageDTO;

    public MatchPacticeLevelStageListItem(MatchLevelStageDTO matchLevelStageDTO){
        this.matchLevelStageDTO = matchLevelStageDTO;
    }

    @Override
    public int getItemType() {
        // For example, isLocked true gives 1 and the locked layout, and false gives 2 and the
        // unlock layout.
        return matchLevelStageDTO.isLocked ? TYPE_LOCKED : TYPE_UNLOCK;
    }
}
