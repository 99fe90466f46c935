/*
 * Multi-type adapter for match level items. It maps each view type to its own row layout and fills
 * the title and info text from each item's wrapped record.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class MatchLevelListItemAdapter
        extends BaseMultiItemQuickAdapter<MatchLevelListItem, BaseViewHolder> {

    public MatchLevelListItemAdapter(List<MatchLevelListItem> mDatas) {
        super(mDatas);
        // Each type id is paired with a layout here; an item reporting an id that is not
        // registered has no layout to inflate.
        addItemType(MatchLevelListItem.TYPE_LOCKED, R.layout.item_match_level_list_locked);
        addItemType(MatchLevelListItem.TYPE_UNLOCK, R.layout.item_match_level_list_unlock);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLevelListItem item) {
        // Both branches set the same two ids, so both row layouts must contain
        // match_level_title_text and match_level_info_text. A null matchLevelDTO would throw here.
        switch (helper.getItemViewType()) {
            case MatchLevelListItem.TYPE_LOCKED:
                helper.setText(R.id.match_level_title_text, item.matchLevelDTO.name);
                helper.setText(R.id.match_level_info_text, item.matchLevelDTO.description);
                break;
            case MatchLevelListItem.TYPE_UNLOCK:
                helper.setText(R.id.match_level_title_text, item.matchLevelDTO.name);
                helper.setText(R.id.match_level_info_text, item.matchLevelDTO.description);
                break;
        }
    }
}
