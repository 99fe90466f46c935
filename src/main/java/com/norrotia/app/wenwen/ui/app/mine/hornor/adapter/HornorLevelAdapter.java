/*
 * Binds honor-level items into rows of a single layout, writing each item's level name and level
 * number into the title and value views.
 */
package com.norrotia.app.wenwen.ui.app.mine.hornor.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

/**
 * "荣誉等级" adapter
 */
public class HornorLevelAdapter extends BaseMultiItemQuickAdapter<HornorLevelItem, BaseViewHolder> {
    public HornorLevelAdapter(List<HornorLevelItem> mDatas) {
        super(mDatas);
        // Items of any other type have no layout registered.
        addItemType(HornorLevelItem.TYPE_NORMAL, R.layout.item_hornor_level_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HornorLevelItem item) {
        // The view type comes from each item's getItemType, and only TYPE_NORMAL rows are filled
        // in.
        switch (helper.getItemViewType()) {
            case HornorLevelItem.TYPE_NORMAL:
                // Each item must carry a non-null DTO, because both texts are read from it.
                helper.setText(R.id.m_title, item.mHornorLevelDTO.getLevelName());
                helper.setText(R.id.m_value, item.mHornorLevelDTO.getLevelNum());
                break;
        }
    }
}
