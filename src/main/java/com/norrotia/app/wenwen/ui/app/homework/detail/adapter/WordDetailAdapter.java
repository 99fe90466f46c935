/*
 * Binds word rows in a homework detail list. It registers a single layout for TYPE_WORD_SUMMARY
 * and fills each row with the word's name on alternating background colours.
 */
package com.norrotia.app.wenwen.ui.app.homework.detail.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

public class WordDetailAdapter extends BaseMultiItemQuickAdapter<WordDetailItem, BaseViewHolder> {

    /**
     * Holds the word bound most recently; each convert call overwrites it.
     */
    private WordDTO mWordDTO;

    public WordDetailAdapter(List<WordDetailItem> mDatas) {
        super(mDatas);
        addItemType(WordDetailItem.TYPE_WORD_SUMMARY, R.layout.item_app_homework_detail_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordDetailItem item) {

        switch (helper.getItemViewType()) {
            case WordDetailItem.TYPE_WORD_SUMMARY:
                // The cast requires every summary item to carry a WordDTO in mData; any other
                // object makes binding throw ClassCastException.
                mWordDTO = (WordDTO) item.mData;
                helper.setText(R.id.m_title, mWordDTO.getName());

                // Rows alternate by adapter position: position 0 gets the gray background,
                // position 1 white, position 2 gray again.
                if (helper.getAdapterPosition() % 2 != 0) {
                    helper.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
                } else {
                    helper.itemView.setBackgroundColor(UIUtils.getColor(R.color.grayBackgroundColor));
                }

                break;
            default:
                break;
        }


    }

}
