/*
 * Renders share items as cells of a multi-type list adapter. The constructor maps the normal item
 * type to the grid cell layout, and convert fills each bound cell's icon and title from the item.
 */
package com.norrotia.app.wenwen.base.util.share.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class ShareItemAdapter extends BaseMultiItemQuickAdapter<ShareItem, BaseViewHolder> {

    /**
     * Number of columns for the grid these cells fill.
     */
    public static final int GRID_SPAN_COUNT = 4;

    public ShareItemAdapter(Context mContext, List<ShareItem> mDatas) {
        super(mDatas);
        this.mContext = mContext;
        addItemType(ShareItem.ITEM_TYPE_NORMAL, R.layout.item_share_grid_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item) {
        switch (helper.getItemViewType()) {
            case ShareItem.ITEM_TYPE_NORMAL:
                ((ImageView) helper.getView(R.id.m_icon)).setImageResource(item.mResId);
                helper.setText(R.id.m_text_title, item.mTitle);
                break;
            // Other view types have no registered layout and are left unbound.
            default:
                break;
        }
    }

}
