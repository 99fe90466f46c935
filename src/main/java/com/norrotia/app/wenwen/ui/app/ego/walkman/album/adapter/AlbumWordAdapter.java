/*
 * Binds word rows in two layouts: checkbox rows show the name, the first paraphrase and a choose
 * button whose checked state is looked up in a shared selection list, while plain rows show only
 * the name and paraphrase.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

public class AlbumWordAdapter extends BaseMultiItemQuickAdapter<AlbumWordItem, BaseViewHolder> {

    /**
     * Must be non-null before any checkbox row binds, set either by the two-argument constructor
     * or by setChooseDatas.
     */
    private List<WordDTO> mChooseDatas;

    public AlbumWordAdapter(List<AlbumWordItem> data) {
        super(data);
        addItemType(AlbumWordItem.TYPE_HAS_CHECKBOX, R.layout.item_ego_walkman_album_word_check);
        addItemType(AlbumWordItem.TYPE_NO_CHECKBOX, R.layout.item_ego_walkman_album_word_more);
    }

    public AlbumWordAdapter(List<AlbumWordItem> data, List<WordDTO> chooseDatas) {
        super(data);
        this.mChooseDatas = chooseDatas;
        addItemType(AlbumWordItem.TYPE_HAS_CHECKBOX, R.layout.item_ego_walkman_album_word_check);
        addItemType(AlbumWordItem.TYPE_NO_CHECKBOX, R.layout.item_ego_walkman_album_word_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumWordItem item) {
        switch (helper.getItemViewType()) {
            case AlbumWordItem.TYPE_HAS_CHECKBOX:
                helper.setText(R.id.m_title, item.mWordDTO.getName());
                helper.setText(R.id.m_meaning, item.mWordDTO.getFirstParaphraseString());
                // Checked state comes from List.contains, so it depends on WordDTO equality;
                // making the button a child click target lets the owner update the list.
                helper.setChecked(R.id.m_choose_btn, mChooseDatas.contains(item.mWordDTO));
                helper.addOnClickListener(R.id.m_choose_btn);
                break;
            case AlbumWordItem.TYPE_NO_CHECKBOX:
                helper.setText(R.id.m_title, item.mWordDTO.getName());
                helper.setText(R.id.m_meaning, item.mWordDTO.getFirstParaphraseString());
                break;
        }
    }

    public void setChooseDatas(List<WordDTO> chooseDatas) {
        // Replacing the list and calling notifyDataSetChanged rebinds every row, so each checkbox
        // is recomputed against the new selection.
        this.mChooseDatas = chooseDatas;
        notifyDataSetChanged();
    }
}
