/*
 * RecyclerView adapter that draws match-orbit entries in one of two row layouts, picked per item
 * from MatchOrbitListItem.getItemType. The constructor registers one layout for each type
 * constant. convert first fills the time text that every row shares, then branches on the row's
 * view type: match rows also get the match name and show exactly one of two result views, while
 * wendou rows get nothing more.
 */
package com.norrotia.app.wenwen.ui.app.match.orbit.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class MatchOrbitListAdapter extends BaseMultiItemQuickAdapter<MatchOrbitListItem, BaseViewHolder> {

    public MatchOrbitListAdapter(List<MatchOrbitListItem> matchOrbitListItems){
        super(matchOrbitListItems);
        // A DTO type other than 0 or 1 has no layout registered here.
        addItemType(MatchOrbitListItem.TYPE_MATCH, R.layout.item_match_orbit_list_match);
        addItemType(MatchOrbitListItem.TYPE_WENDOU, R.layout.item_match_orbit_list_wendou);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchOrbitListItem matchOrbitListItem) {
        // This runs for both types, so both row layouts need a match_orbit_list_item_time view.
        baseViewHolder.setText(R.id.match_orbit_list_item_time, matchOrbitListItem.matchOrbitInfoDTO.date);
        switch (baseViewHolder.getItemViewType()){
            case MatchOrbitListItem.TYPE_MATCH:{
                baseViewHolder.setText(R.id.match_orbit_list_item_match_name, matchOrbitListItem.matchOrbitInfoDTO.matchName);
                // The two result views get opposite visibility from matchResult: true shows
                // success and hides fail, false does the reverse.
                baseViewHolder.setVisible(R.id.match_orbit_list_item_match_result_fail, !matchOrbitListItem.matchOrbitInfoDTO.matchResult);
                baseViewHolder.setVisible(R.id.match_orbit_list_item_match_result_success, matchOrbitListItem.matchOrbitInfoDTO.matchResult);
            }
            break;

            // Wendou rows keep only the time set above.
            case MatchOrbitListItem.TYPE_WENDOU:{

            }
        }
    }
}
