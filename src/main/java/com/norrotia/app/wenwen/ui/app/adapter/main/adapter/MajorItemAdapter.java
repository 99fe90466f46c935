/*
 * Binds MajorItem rows with one registered layout. convert loads the image code into the
 * SmartImageView and sets the title. Any view type other than 1 leaves the row unbound.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;

import java.util.List;

public class MajorItemAdapter extends BaseMultiItemQuickAdapter<MajorItem, BaseViewHolder> {

    //Context在这边主要是用来加载item layout
    public MajorItemAdapter(Context mContext, List<MajorItem> data) {
        super(data);
        this.mContext = mContext;
        // Maps type 1, which every MajorItem reports, to the major list layout.
        addItemType(MajorItem.MAJORMINORITEM_TYPE_1, R.layout.item_m_major_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorItem item) {
        switch (helper.getItemViewType()) {
            case MajorItem.MAJORMINORITEM_TYPE_1:
                ((SmartImageView)helper.getView(R.id.m_cover)).setImageUrl(item.mImageCode);
                helper.setText(R.id.m_title,item.mTitle);
                break;
            default:
                break;
        }
    }
}
