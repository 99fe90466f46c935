/*
 * Binds score-record items to timeline-style list rows. Each item of type TYPE_NORMAL gets one row
 * layout, filled with the record's type name, creation time and score text. The score is coloured
 * by whether points were added, and a marker is drawn whose line shape comes from the row's
 * position in the list.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.record.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.VectorDrawableUtils;
import com.norrotia.app.wenwen.library.view.widget.timelineview.TimelineView;

import java.util.List;

public class ScoreJiLuAdapter extends BaseMultiItemQuickAdapter<ScoreJiLuItem, BaseViewHolder> {

    /**
     * Reassigned on every convert call, so it only ever holds the marker view of the most recently
     * bound row, not of any particular item.
     */
    private TimelineView mTimelineView;

    public ScoreJiLuAdapter(List<ScoreJiLuItem> mDatas) {
        super(mDatas);
        // TYPE_NORMAL is the only type registered here, and convert fills rows only for that type.
        addItemType(ScoreJiLuItem.TYPE_NORMAL, R.layout.item_wendou_chongzhijilu_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, ScoreJiLuItem item) {
        switch (helper.getItemViewType()) {
            case ScoreJiLuItem.TYPE_NORMAL:
                helper.setText(R.id.m_title, item.mScoreJiLuDTO.typeName);
                helper.setText(R.id.m_time, item.mScoreJiLuDTO.createTime);
                helper.setText(R.id.m_value, item.mScoreJiLuDTO.getScoreNumDesc());
                // A true added flag uses the info colour; a false one uses the danger colour.
                helper.setTextColor(R.id.m_value, item.mScoreJiLuDTO.added ? UIUtils.getColor(R.color.color_cookie_msg_bg_info) : UIUtils.getColor(R.color.color_cookie_msg_bg_danger));
                mTimelineView = helper.getView(R.id.m_time_marker);
                mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_time_line_marker, R.color.buttonPrimaryColor));
                // The line type is worked out from this row's adapter position and the current
                // item count, so the same item can get a different line once rows are added after
                // it.
                mTimelineView.initLine(TimelineView.getTimeLineViewType(helper.getAdapterPosition(), getItemCount()));
                break;

            default:
                break;
        }
    }
}
