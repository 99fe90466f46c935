/*
 * Binds homework rows of four kinds in a list, choosing a layout by each HomeworkItem's type. The
 * constructor registers one layout per type. convert then fills a row from the item's HomeWorkDTO
 * according to the holder's view type. Finished rows show the publish, finish and cost times,
 * while unfinished and overtime rows show the publish time, the end countdown text and the cost
 * time. Divider rows get no binding.
 */
package com.norrotia.app.wenwen.ui.app.homework.main.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.library.homework.entity.HomeWorkDTO;

import java.util.List;

public class HomeworkAdapter extends BaseMultiItemQuickAdapter<HomeworkItem, BaseViewHolder> {

    /**
     * Holds the DTO of the row bound most recently; each case overwrites it before reading, so no
     * value carries from one row to the next.
     */
    private HomeWorkDTO mHomeWorkDTO;

    public HomeworkAdapter(List<HomeworkItem> mDatas) {
        super(mDatas);
        addItemType(HomeworkItem.TYPE_FINISHED, R.layout.item_app_group_homework_finished);
        addItemType(HomeworkItem.TYPE_UNFINISHED, R.layout.item_app_group_homework_unfinished);
        addItemType(HomeworkItem.TYPE_OVERTIME, R.layout.item_app_group_homework_overtime);
        addItemType(HomeworkItem.TYPE_DIVIDER, R.layout.item_app_main_homework_divider);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkItem item) {
        // The view type comes from getItemType of the item at this position. TYPE_DIVIDER has no
        // case, so its layout stays as inflated, and its mHomeWorkDTO, which may be null, is never
        // read.
        switch (helper.getItemViewType()) {
            case HomeworkItem.TYPE_FINISHED:
                mHomeWorkDTO = item.mHomeWorkDTO;
                helper.setText(R.id.m_title, mHomeWorkDTO.getTitle());
                helper.setText(R.id.m_publish_time, mHomeWorkDTO.getPubTimeDesc());
                helper.setText(R.id.m_finish_time, mHomeWorkDTO.getFinishTimeDesc());
                helper.setText(R.id.m_cost_time, mHomeWorkDTO.getCostMinute());
                break;
            case HomeworkItem.TYPE_UNFINISHED:
                mHomeWorkDTO = item.mHomeWorkDTO;
                helper.setText(R.id.m_title, mHomeWorkDTO.getTitle());
                helper.setText(R.id.m_publish_time, mHomeWorkDTO.getPubTimeDesc());
                // Unlike finished rows, this writes the end countdown text into m_end_time instead
                // of a finish time.
                helper.setText(R.id.m_end_time, mHomeWorkDTO.getEndCountTimeDesc());
                helper.setText(R.id.m_cost_time, mHomeWorkDTO.getCostMinute());
                break;
            case HomeworkItem.TYPE_OVERTIME:
                mHomeWorkDTO = item.mHomeWorkDTO;
                helper.setText(R.id.m_title, mHomeWorkDTO.getTitle());
                helper.setText(R.id.m_publish_time, mHomeWorkDTO.getPubTimeDesc());
                helper.setText(R.id.m_end_time, mHomeWorkDTO.getEndCountTimeDesc());
                helper.setText(R.id.m_cost_time, mHomeWorkDTO.getCostMinute());
                break;
        }
    }
}
