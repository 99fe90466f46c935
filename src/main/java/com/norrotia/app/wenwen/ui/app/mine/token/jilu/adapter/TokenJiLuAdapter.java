/*
 * Shows token records as a timeline list, one row per item. Each bind fills the row's title, time
 * and value text from the item's DTO and colours the value and the marker with the same colour.
 * The marker's line shape comes from the row's position among all rows. Only one item type is
 * registered, mapped to one row layout.
 */
package com.norrotia.app.wenwen.ui.app.mine.token.jilu.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.VectorDrawableUtils;
import com.norrotia.app.wenwen.library.view.widget.timelineview.TimelineView;

import java.util.List;

public class TokenJiLuAdapter extends BaseMultiItemQuickAdapter<TokenJiLuItem, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it only ever refers to the marker view of the row bound most
     * recently.
     */
    private TimelineView mTimelineView;

    public TokenJiLuAdapter(List<TokenJiLuItem> mDatas) {
        super(mDatas);
        addItemType(TokenJiLuItem.TYPE_NORMAL, R.layout.item_token_jilu_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenJiLuItem item) {
        switch (helper.getItemViewType()) {
            case TokenJiLuItem.TYPE_NORMAL:
                helper.setText(R.id.m_title, item.mTokenJiLuDTO.typeName);
                helper.setText(R.id.m_time, item.mTokenJiLuDTO.createtime);
                helper.setText(R.id.m_value, item.mTokenJiLuDTO.getBeanNumDesc());
                mTimelineView = helper.getView(R.id.m_time_marker);
                helper.setTextColor(R.id.m_value, UIUtils.getColor(R.color.color_cookie_msg_bg_info));
                mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_time_line_marker,
                        R.color.color_cookie_msg_bg_info));
                // The shape is computed from the adapter position and the current item count, so
                // it is recomputed on every bind as rows come and go.
                mTimelineView.initLine(TimelineView.getTimeLineViewType(helper.getAdapterPosition(), getItemCount()));
                break;
        }
    }
}
