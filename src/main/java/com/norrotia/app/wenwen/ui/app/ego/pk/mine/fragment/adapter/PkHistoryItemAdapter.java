/*
 * Binds PK history rows, choosing the win or lose layout from each item's type. convert fills the
 * same ids in both layouts with the mode name, creation time, accept name and two icons, so the
 * rows differ only by layout. Types other than 1 and 2 have no layout registered here.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class PkHistoryItemAdapter extends BaseMultiItemQuickAdapter<PkHistoryItem, BaseViewHolder> {

    public PkHistoryItemAdapter(List<PkHistoryItem> data) {
        super(data);
        addItemType(PkHistoryItem.TYPE_PK_WIN, R.layout.item_ego_pk_mine_history_win);
        addItemType(PkHistoryItem.TYPE_PK_LOSE, R.layout.item_ego_pk_mine_history_lose);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkHistoryItem item) {
        // Switches on the holder's view type, which the library takes from the item's getItemType,
        // so each row is filled for the layout it was inflated with.
        switch (helper.getItemViewType()) {
            case PkHistoryItem.TYPE_PK_WIN:

                helper.setText(R.id.m_pk_mode_name, item.mHistoryDTO.pkTypeName());
                helper.setText(R.id.m_pk_time, item.mHistoryDTO.getCreateTimeStr());
                helper.setText(R.id.m_pk_type_name, item.mHistoryDTO.acceptName());

                helper.setImageResource(R.id.m_pk_mode_icon, item.mHistoryDTO.pkTypeResId());
                helper.setImageResource(R.id.m_pk_type_icon, item.mHistoryDTO.acceptResId());

                break;

            case PkHistoryItem.TYPE_PK_LOSE:
                helper.setText(R.id.m_pk_mode_name, item.mHistoryDTO.pkTypeName());
                helper.setText(R.id.m_pk_time, item.mHistoryDTO.getCreateTimeStr());
                helper.setText(R.id.m_pk_type_name, item.mHistoryDTO.acceptName());

                helper.setImageResource(R.id.m_pk_mode_icon, item.mHistoryDTO.pkTypeResId());
                helper.setImageResource(R.id.m_pk_type_icon, item.mHistoryDTO.acceptResId());

                break;
        }
    }
}
