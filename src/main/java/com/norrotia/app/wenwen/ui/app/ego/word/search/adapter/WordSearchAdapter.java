/*
 * Renders a mixed list of search rows. Each WordSearchItem's itemType selects the layout
 * registered in the constructor. A normal row shows a word's name and first paraphrase. A history
 * row holds a flow tag layout of words; tapping a tag starts EgoWordMeaningActivity with that word
 * as a parcelable extra under "M_EGO_WORD_BEAN".
 */
package com.norrotia.app.wenwen.ui.app.ego.word.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.flowtaglayout.FlowTagLayout;
import com.norrotia.app.wenwen.ui.app.ego.word.meaning.EgoWordMeaningActivity;

import java.util.List;

public class WordSearchAdapter extends BaseMultiItemQuickAdapter<WordSearchItem, BaseViewHolder> {
    /**
     * Holds the most recently tapped history word and is written only by the tag click listener.
     */
    private WordDTO mHistoryEntity;

    public WordSearchAdapter(Context mContext, List<WordSearchItem> datas) {
        super(datas);
        // mContext is inherited from the base adapter and is set here because the history adapter
        // and the activity launch both need it.
        this.mContext = mContext;
        // Type 1 rows use the word layout and type 2 rows use the history layout; convert switches
        // on these same constants.
        addItemType(WordSearchItem.TYPE_NORMAL, R.layout.item_ego_word_search_layout);
        addItemType(WordSearchItem.TYPE_HISTORY, R.layout.item_ego_word_search_content_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, WordSearchItem item) {
        switch (helper.getItemViewType()) {
            case WordSearchItem.TYPE_NORMAL:
                // Normal rows read mWordDTO, which is set only by WordSearchItem's single-word
                // constructor.
                helper.setText(R.id.m_title, item.mWordDTO.getName());
                helper.setText(R.id.m_meaning, item.mWordDTO.getFirstParaphraseString());
                break;
            case WordSearchItem.TYPE_HISTORY:
                FlowTagLayout mFlowTagLayout = helper.getView(R.id.m_flow_tag_layout);
                // The tag adapter and its click listener are created once per recycled view
                if (mFlowTagLayout.getAdapter() == null) {
                    final WordHistoryAdapter mHistoryAdapter = new WordHistoryAdapter(mContext);
                    mFlowTagLayout.setAdapter(mHistoryAdapter);
                    mFlowTagLayout.setOnTagClickListener((parent, view, position) -> {
                        // The word is read from the history adapter's current list at tap time, so
                        // it matches whatever data was last set on this recycled view.
                        mHistoryEntity = mHistoryAdapter.getDatas().get(position);
                        Intent mIntent = new Intent(mContext, EgoWordMeaningActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("M_EGO_WORD_BEAN", mHistoryEntity);
                        mIntent.putExtras(mBundle);
                        mContext.startActivity(mIntent);
                    });
                }
                // A null or empty history list skips setDatas, so the tag layout keeps any words
                // it showed before.
                if (!CollectionUtils.isEmpty(item.mHistoryDatas)) {
                    ((WordHistoryAdapter) mFlowTagLayout.getAdapter()).setDatas(item.mHistoryDatas);
                }

                break;
        }
    }

}
