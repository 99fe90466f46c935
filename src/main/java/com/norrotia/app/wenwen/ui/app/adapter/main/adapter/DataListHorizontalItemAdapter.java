/*
 * Binds DataListHorizontalItem entries into a RecyclerView through BaseMultiItemQuickAdapter. The
 * constructor registers type 1 with the horizontal item layout. convert then loads the cover code
 * into a SmartImageView and sets the title. A view type without a case binds nothing.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;

import java.util.List;

/**
 * @Description: 横向列表数据
 */

public class DataListHorizontalItemAdapter extends BaseMultiItemQuickAdapter<DataListHorizontalItem, BaseViewHolder> {

    //Context在这边主要是用来加载item layout
    public DataListHorizontalItemAdapter(Context mContext, List<DataListHorizontalItem> data) {
        super(data);
        this.mContext = mContext;
        // Without this registration, items reporting type 1 would have no layout registered for
        // their view type.
        addItemType(DataListHorizontalItem.DATALISTHORIZONTALITEM_TYPE_1, R.layout.item_m_data_list_horizontal_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListHorizontalItem item) {
        switch (helper.getItemViewType()) {
            case DataListHorizontalItem.DATALISTHORIZONTALITEM_TYPE_1:
                ((SmartImageView)helper.getView(R.id.m_cover)).setImageUrl(item.mCoverImageCode);
                helper.setText(R.id.m_title,item.mTitle);
                break;
            default:
                break;
        }
    }
}
