/*
 * Turns CourseItemEntity rows into list items. The constructor maps each of the three item types
 * to its own layout, and convert fills that layout's views from the entity whenever a row is
 * bound. The description field means something different for each type: a progress percentage, a
 * star count or a date text.
 */
package com.norrotia.app.wenwen.ui.app.mine.module.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.progressbar.RingProgressBar;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;

import java.util.List;

/**
 * 课程列表的适配器
 */
public class CourseMultiItemAdapter extends BaseMultiItemQuickAdapter<CourseItemEntity, BaseViewHolder> {

    public CourseMultiItemAdapter(Context mContext, List<CourseItemEntity> mDatas) {
        super(mDatas);
        this.mContext = mContext;
        // The type numbers registered here must match the values entities return from getItemType,
        // so that each row gets the layout whose view ids convert reads.
        addItemType(CourseItemEntity.ITEM_TYPE_STUDYING, R.layout.item_user_studying_course_layout);
        addItemType(CourseItemEntity.ITEM_TYPE_STAR, R.layout.item_user_star_course_layout);
        addItemType(CourseItemEntity.ITEM_TYPE_HISTORY, R.layout.item_user_history_course_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItemEntity item) {
        // Types other than the three constants fall through the switch and leave the row's views
        // unchanged.
        switch (item.getItemType()) {
            case CourseItemEntity.ITEM_TYPE_STUDYING:
                helper.<TextView>getView(R.id.m_title).setText(item.name);
                helper.<SmartImageView>getView(R.id.m_course_cover).setImageUrl(item.mCover);
                helper.<TextView>getView(R.id.m_description).setText(item.orgName);
                helper.<RingProgressBar>getView(R.id.m_progress).setMax(100);
                // For a studying row, description must hold a decimal integer, and parseInt throws
                // NumberFormatException on null or other text. Values above 100 are capped, so
                // "130" draws a full ring while "45" draws 45 of 100.
                Integer process =Integer.parseInt(item.description);
                if(process>100){
                    process = 100;
                }
                helper.<RingProgressBar>getView(R.id.m_progress).setProgress(process);
                break;
            case CourseItemEntity.ITEM_TYPE_STAR:
                helper.<SmartImageView>getView(R.id.m_course_cover).setImageUrl(item.mCover);
                helper.<TextView>getView(R.id.m_title).setText(item.name);
                helper.<TextView>getView(R.id.m_description).setText(item.orgName);
                // The star row shows the count followed by the suffix, so "12" becomes "12人收藏".
                helper.<TextView>getView(R.id.m_star_num).setText(item.description + "人收藏");
                break;
            case CourseItemEntity.ITEM_TYPE_HISTORY:
                helper.<TextView>getView(R.id.m_title).setText(item.name);
                helper.<TextView>getView(R.id.m_description).setText(item.orgName);
                helper.<TextView>getView(R.id.m_date).setText(item.description);
                break;
        }
    }
}
