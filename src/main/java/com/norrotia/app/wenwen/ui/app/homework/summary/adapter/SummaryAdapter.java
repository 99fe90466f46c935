/*
 * Binds each word result as one row showing the word and a right or wrong icon, on alternating
 * white and gray backgrounds.
 */
package com.norrotia.app.wenwen.ui.app.homework.summary.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.library.homework.entity.UserWordResultDTO;

import java.util.List;

public class SummaryAdapter extends BaseMultiItemQuickAdapter<SummaryItem, BaseViewHolder> {

    private UserWordResultDTO mWordResultDTO;

    public SummaryAdapter(List<SummaryItem> mDatas) {
        super(mDatas);
        // Only TYPE_WORD_SUMMARY gets a layout here; SummaryItem.TYPE_STUDENT_SUMMARY is not
        // registered.
        addItemType(SummaryItem.TYPE_WORD_SUMMARY, R.layout.item_app_homework_student_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummaryItem item) {
        switch (helper.getItemViewType()) {
            case SummaryItem.TYPE_WORD_SUMMARY:
                // The cast relies on word summary items carrying a UserWordResultDTO, which is how
                // WordSummaryActivity builds them.
                mWordResultDTO = (UserWordResultDTO) item.mData;

                helper.setText(R.id.m_title, mWordResultDTO.word);
                helper.setImageResource(R.id.m_result_icon, mWordResultDTO.right ?
                        R.mipmap.ic_homework_word_right : R.mipmap.ic_homework_word_wrong);

                // Stripes by adapter position: odd positions are white and even ones gray, so
                // position 0 is gray and position 1 is white.
                if (helper.getAdapterPosition() % 2 != 0) {
                    helper.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
                } else {
                    helper.itemView.setBackgroundColor(UIUtils.getColor(R.color.grayBackgroundColor));
                }
                break;
        }
    }
}
