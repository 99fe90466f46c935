/*
 * Renders MatchInfoListItem rows. All five item types are registered with the same layout, and
 * convert fills in the match name and enrollment start text from each item's MatchInfoDTO.
 */
package com.norrotia.app.wenwen.ui.app.match.fragment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;

import java.util.List;

public class MatchInfoListItemAdapter extends BaseMultiItemQuickAdapter<MatchInfoListItem, BaseViewHolder> {
    public MatchInfoListItemAdapter(List<MatchInfoListItem> datas) {
        super(datas);
        // Every type an item can report needs a registration here; all five constants point at one
        // layout.
        addItemType(MatchInfoListItem.TYPE_UNSTART, R.layout.match_info_item_nunstart);
        addItemType(MatchInfoListItem.TYPE_START_ENROLL, R.layout.match_info_item_nunstart);
        addItemType(MatchInfoListItem.TYPE_END_ENROLL, R.layout.match_info_item_nunstart);
        addItemType(MatchInfoListItem.TYPE_START_MATCH, R.layout.match_info_item_nunstart);
        addItemType(MatchInfoListItem.TYPE_END_MATCH, R.layout.match_info_item_nunstart);

    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfoListItem item) {
        MatchInfoDTO matchDTO = item.matchInfoDTO;
        // The DTO's strings are set as they are, with no formatting.
        helper.setText(R.id.match_info_name, matchDTO.name);
        helper.setText(R.id.match_info_enroll_starttime, matchDTO.enrollstarttime);

    }
}
