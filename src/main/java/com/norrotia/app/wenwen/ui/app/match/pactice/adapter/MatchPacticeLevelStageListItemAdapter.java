/*
 * Adapter that shows level stages in either a locked or an unlock layout, picked from each item's
 * isLocked flag through getItemType. The constructor registers one layout per type, and convert
 * writes the stage name and level into whichever layout was inflated.
 */
package com.norrotia.app.wenwen.ui.app.match.pactice.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class MatchPacticeLevelStageListItemAdapter extends BaseMultiItemQuickAdapter<MatchPacticeLevelStageListItem, BaseViewHolder>{

    public MatchPacticeLevelStageListItemAdapter(List<MatchPacticeLevelStageListItem> mDatas) {
        super(mDatas);
        // Every item maps to one of these two types, so these two registrations cover all rows.
        addItemType(MatchPacticeLevelStageListItem.TYPE_LOCKED, R.layout.item_match_level_stage_list_locked);
        addItemType(MatchPacticeLevelStageListItem.TYPE_UNLOCK, R.layout.item_match_level_stage_list_unlock);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchPacticeLevelStageListItem item) {
        // Both layouts are filled the same way, so each one must contain the name and number text
        // views.
        helper.setText(R.id.match_level_stage_name_text, item.matchLevelStageDTO.name);
        helper.setText(R.id.match_level_stage_num_text, item.matchLevelStageDTO.level);
        switch (helper.getItemViewType()){

        }
    }
}
