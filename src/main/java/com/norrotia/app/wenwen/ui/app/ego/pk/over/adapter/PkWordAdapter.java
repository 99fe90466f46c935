/*
 * This RecyclerView adapter binds word rows in one of two layouts, chosen by each item's type. A
 * row's checkbox is ticked when its word is in the shared selection list. The adapter keeps the
 * list reference, so changes the dialog makes to that list show up after a rebind.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

public class PkWordAdapter extends BaseMultiItemQuickAdapter<PkWordItem, BaseViewHolder> {

    /**
     * Membership is tested with the list's contains, so a checkbox's state depends on WordDTO
     * equality.
     */
    private List<WordDTO> mChooseDatas;

    public PkWordAdapter(List<PkWordItem> data, List<WordDTO> mChooseDatas) {
        super(data);
        this.mChooseDatas = mChooseDatas;
        addItemType(PkWordItem.TYPE_PK_WORD, R.layout.item_ego_pk_over_word_layout);
        addItemType(PkWordItem.TYPE_SECTION_WORD, R.layout.item_ego_section_over_word_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkWordItem item) {
        switch (helper.getItemViewType()) {
            case PkWordItem.TYPE_PK_WORD:
                helper.setText(R.id.m_title, item.mWordDTO.getName() + ": " + item.mWordDTO.getFirstParaphraseString());
                // Only the PK layout shows the correct or error icon, and the word's isRight flag
                // picks which.
                if (item.mWordDTO.isRight) {
                    helper.setImageResource(R.id.m_icon, R.mipmap.ego_correct_icon);
                } else {
                    helper.setImageResource(R.id.m_icon, R.mipmap.ego_error_icon);
                }
                helper.setChecked(R.id.m_choose_btn, mChooseDatas.contains(item.mWordDTO));
                // Registering the checkbox as a child click target sends its taps to the dialog's
                // onItemChildClick handler.
                helper.addOnClickListener(R.id.m_choose_btn);
                break;
            case PkWordItem.TYPE_SECTION_WORD:
                helper.setText(R.id.m_title, item.mWordDTO.getName() + ": " + item.mWordDTO.getFirstParaphraseString());
                helper.setChecked(R.id.m_choose_btn, mChooseDatas.contains(item.mWordDTO));
                helper.addOnClickListener(R.id.m_choose_btn);
                break;
        }
    }

    public void setChooseDatas(List<WordDTO> mChooseDatas) {
        this.mChooseDatas = mChooseDatas;
        notifyDataSetChanged();
    }
}
