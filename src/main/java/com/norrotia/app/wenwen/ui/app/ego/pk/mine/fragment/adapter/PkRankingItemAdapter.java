/*
 * Binds ranking rows in a single layout, showing rank, user name and win count. The numbers are
 * turned into strings before setText.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.List;

/**
 * @description: pk 排行
 */
public class PkRankingItemAdapter extends BaseMultiItemQuickAdapter<PkRankingItem, BaseViewHolder> {

    public PkRankingItemAdapter(List<PkRankingItem> data) {
        super(data);
        addItemType(PkRankingItem.TYPE_PK_WIN, R.layout.item_ego_pk_mine_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkRankingItem item) {
        switch (helper.getItemViewType()) {
            case PkRankingItem.TYPE_PK_WIN:

                // Rank and win are numbers converted with String.valueOf; passing an int would
                // make setText treat it as a string resource id.
                helper.setText(R.id.item_ego_pk_ranking_value, String.valueOf(item.egoPkRankingDTO.rank));
                helper.setText(R.id.item_ego_pk_ranking_user_name, item.egoPkRankingDTO.userName);
                helper.setText(R.id.item_ego_pk_ranking_user_win, String.valueOf(item.egoPkRankingDTO.win));

                if (StringUtils.isNoneEmpty(item.egoPkRankingDTO.userIcon)) {
                }
                // The default avatar drawable is set on every row.
                helper.setImageResource(R.id.item_ego_pk_ranking_user_img, R.drawable.img_default_avatar);

                break;

        }
    }

}
