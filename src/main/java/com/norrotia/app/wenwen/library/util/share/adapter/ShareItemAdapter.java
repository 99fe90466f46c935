/*
 * Binds a list of ShareItem objects into grid cells. The constructor registers one layout for item
 * type 1, and convert fills each cell's icon and title from the item's public fields.
 */
package com.norrotia.app.wenwen.library.util.share.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.library.R;

import java.util.List;

public class ShareItemAdapter extends BaseMultiItemQuickAdapter<ShareItem, BaseViewHolder> {

    public ShareItemAdapter(Context context, List<ShareItem> data) {
        super(data);
        // Assigns the context field inherited from the base adapter directly from the argument.
        mContext = context;
        addItemType(ShareItem.ITEM_TYPE_NORMAL, R.layout.item_share_grid_layout);
    }

    // 4个为一行
    public static final int GRID_SPAN_COUNT_4 = 4;
    // 3个为一行
    public static final int GRID_SPAN_COUNT_3 = 3;

    @Override
    protected void convert(BaseViewHolder helper, ShareItem shareItem) {
        switch (helper.getItemViewType()) {
            case ShareItem.ITEM_TYPE_NORMAL:
                ImageView mImageView = helper.getView(R.id.m_icon);
                mImageView.setImageResource(shareItem.mResId);
                helper.setText(R.id.m_text_title, shareItem.mTitle);
                break;
            // Any other view type is left unbound, since only type 1 is registered in the
            // constructor.
            default:
                break;
        }
    }
}
