/*
 * Binds recharge record rows to a timeline-style list layout. Each WenDouJiLuItem supplies a DTO
 * whose type name, time and amount text fill the row. Color and marker depend on whether the
 * amount was added, and the line segment depends on the row's position in the list.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.VectorDrawableUtils;
import com.norrotia.app.wenwen.library.view.widget.timelineview.TimelineView;

import java.util.List;

public class WenDouJiLuAdapter extends BaseMultiItemQuickAdapter<WenDouJiLuItem, BaseViewHolder> {

    /**
     * Holds the timeline view of the row most recently bound; it is overwritten for each row in
     * convert.
     */
    private TimelineView mTimelineView;

    public WenDouJiLuAdapter(List<WenDouJiLuItem> mDatas) {
        super(mDatas);

        /** 添加item type **/
        addItemType(WenDouJiLuItem.TYPE_NORMAL, R.layout.item_wendou_chongzhijilu_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenDouJiLuItem item) {
        switch (helper.getItemViewType()) {
            case WenDouJiLuItem.TYPE_NORMAL:
                //充值类型
                helper.setText(R.id.m_title, item.mWenDouJiLuDTO.typeName);
                helper.setText(R.id.m_time, item.mWenDouJiLuDTO.createTime);
                helper.setText(R.id.m_value, item.mWenDouJiLuDTO.getBeanNumDesc());
                //设置时间轴
                mTimelineView = helper.getView(R.id.m_time_marker);
                // Additions use the info color for both the amount text and the marker; deductions
                // use the danger color for both.
                if (item.mWenDouJiLuDTO.added) {
                    helper.setTextColor(R.id.m_value, UIUtils.getColor(R.color.color_cookie_msg_bg_info));
                    mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext,
                            R.drawable.ic_time_line_marker, R.color.color_cookie_msg_bg_info));
                } else {
                    mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext,
                            R.drawable.ic_time_line_marker, R.color.color_cookie_msg_bg_danger));
                    helper.setTextColor(R.id.m_value, UIUtils.getColor(R.color.color_cookie_msg_bg_danger));
                }
                // The line shape is chosen from the row's adapter position and the total item
                // count, so the first and last rows can draw different segments from middle rows.
                mTimelineView.initLine(TimelineView.getTimeLineViewType(helper.getAdapterPosition(), getItemCount()));


                break;
        }
    }
}
