/*
 * Binds AlbumItem rows into seven view types, each registered to a layout in the constructor. On
 * each bind, convert switches on the holder's view type, casts mData to the payload that type
 * carries, and fills the views; complex rows also register child click targets. The mAlbumDTO
 * field is shared scratch state that is rewritten on every album bind.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;

import java.util.List;

public class AlbumItemAdapter extends BaseMultiItemQuickAdapter<AlbumItem, BaseViewHolder> {

    /**
     * Holds only the payload of the album row bound most recently; it is not tied to any position,
     * so reading it outside convert gives whichever row was last drawn.
     */
    private WalkmanAlbumDTO mAlbumDTO;

    public AlbumItemAdapter(List<AlbumItem> data) {
        super(data);
        // Normal and current variants share one layout and differ only in how convert sets the
        // label and background; the footer type has a layout but no case in convert, so its view
        // is inflated and left untouched.
        addItemType(AlbumItem.TYPE_ALBUM_COMPLEX_NORMAL, R.layout.item_ego_walkman_album_complex);
        addItemType(AlbumItem.TYPE_ALBUM_COMPLEX_CURRENT, R.layout.item_ego_walkman_album_complex);
        addItemType(AlbumItem.TYPE_ALBUM_SIMPLE_NORMAL, R.layout.item_ego_walkman_album_simple);
        addItemType(AlbumItem.TYPE_ALBUM_SELECT_NORMAL, R.layout.item_ego_walkman_album_select);
        addItemType(AlbumItem.TYPE_ALBUM_SELECT_CURRENT, R.layout.item_ego_walkman_album_select);
        addItemType(AlbumItem.TYPE_ALBUM_SIMPLE_HEADER, R.layout.item_ego_walkman_album_header_layout);
        addItemType(AlbumItem.TYPE_ALBUM_FOOTER, R.layout.item_ego_word_book_footer_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumItem item) {
        switch (helper.getItemViewType()) {
            case AlbumItem.TYPE_ALBUM_COMPLEX_NORMAL:
                // Registering these children lets the adapter's child-click callback receive taps
                // on the modify and delete buttons; select rows register none.
                helper.addOnClickListener(R.id.m_modify_btn_layout);
                helper.addOnClickListener(R.id.m_delete_btn_layout);
                mAlbumDTO = (WalkmanAlbumDTO) item.mData;
                helper.setText(R.id.m_title, mAlbumDTO.name);
                // Concatenating with an empty string makes the count a CharSequence, so setText
                // shows the number rather than treating the int as a string resource id.
                helper.setText(R.id.m_word_num, "" + mAlbumDTO.wordNum);
                // Passing false hides the label with GONE; the current variant passes true to show
                // it.
                helper.setGone(R.id.m_label_view, false);
                helper.setBackgroundColor(R.id.m_color_bg_layout, UIUtils.getColor(R.color.white));
                break;
            case AlbumItem.TYPE_ALBUM_COMPLEX_CURRENT:
                helper.addOnClickListener(R.id.m_modify_btn_layout);
                helper.addOnClickListener(R.id.m_delete_btn_layout);
                mAlbumDTO = (WalkmanAlbumDTO) item.mData;
                helper.setText(R.id.m_title, mAlbumDTO.name);
                helper.setText(R.id.m_word_num, "" + mAlbumDTO.wordNum);
                helper.setGone(R.id.m_label_view, true);
                helper.setBackgroundColor(R.id.m_color_bg_layout, UIUtils.getColor(R.color.color_walkman_album_current_bg));
                break;
            case AlbumItem.TYPE_ALBUM_SIMPLE_NORMAL:
                mAlbumDTO = (WalkmanAlbumDTO) item.mData;
                helper.setText(R.id.m_title, mAlbumDTO.name);
                break;
            case AlbumItem.TYPE_ALBUM_SIMPLE_HEADER:
                // Header rows carry a String title in mData instead of an album, so the cast
                // differs from every other case.
                helper.setText(R.id.m_title, (String) item.mData);
                break;
            case AlbumItem.TYPE_ALBUM_SELECT_NORMAL:
                mAlbumDTO = (WalkmanAlbumDTO) item.mData;
                helper.setText(R.id.m_title, mAlbumDTO.name);
                helper.setText(R.id.m_word_num, "" + mAlbumDTO.wordNum);
                helper.setGone(R.id.m_label_view, false);
                helper.setBackgroundColor(R.id.m_color_bg_layout, UIUtils.getColor(R.color.white));
                break;
            case AlbumItem.TYPE_ALBUM_SELECT_CURRENT:
                mAlbumDTO = (WalkmanAlbumDTO) item.mData;
                helper.setText(R.id.m_title, mAlbumDTO.name);
                helper.setText(R.id.m_word_num, "" + mAlbumDTO.wordNum);
                helper.setGone(R.id.m_label_view, true);
                helper.setBackgroundColor(R.id.m_color_bg_layout, UIUtils.getColor(R.color.color_walkman_album_current_bg));
                break;
        }
    }
}
