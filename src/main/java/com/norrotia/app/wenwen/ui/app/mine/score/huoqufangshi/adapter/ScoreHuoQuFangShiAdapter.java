/*
 * Adapter that registers one row layout for TYPE_NORMAL items. For each such row it fills the
 * index, name, memo and value text from the item's ScoreHuoQuDTO.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.huoqufangshi.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class ScoreHuoQuFangShiAdapter extends BaseMultiItemQuickAdapter<ScoreHuoQuFangShiItem, BaseViewHolder> {
    public ScoreHuoQuFangShiAdapter(List<ScoreHuoQuFangShiItem> mDatas) {
        super(mDatas);
        addItemType(ScoreHuoQuFangShiItem.TYPE_NORMAL, R.layout.item_wendou_huoqufangshi_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreHuoQuFangShiItem item) {
        // Only TYPE_NORMAL rows are filled, and rows of any other type are left as inflated.
        switch (helper.getItemViewType()) {
            case ScoreHuoQuFangShiItem.TYPE_NORMAL:
                // The index counts from 1 using the adapter position and is followed by "、", so
                // the row at position 0 shows "1、".
                helper.setText(R.id.m_index, (helper.getAdapterPosition() + 1) + "、");
                helper.setText(R.id.m_name, item.mScoreHuoQuDTO.name);
                helper.setText(R.id.m_memo, item.mScoreHuoQuDTO.getSubDesc());
                helper.setText(R.id.m_value, item.mScoreHuoQuDTO.getBeanDesc());
                break;
            default:
                break;
        }
    }
}
