/*
 * Shows items three at a time: each row is one One2TwoLayout that receives three consecutive items
 * of the adapter. getItemCount divides the list size by three. convert reads from the adapter's
 * own mData list by row position rather than using the item argument.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.widget.one2two.One2TwoLayout;

import java.util.List;

/**
 * @Description: 一竖两横列表
 */

public class OneLargeTwoSmallItemAdapter extends BaseMultiItemQuickAdapter<OneLargeTwoSmallItem, BaseViewHolder> {

    //Context在这边主要是用来加载item layout
    public OneLargeTwoSmallItemAdapter(Context mContext, List<OneLargeTwoSmallItem> data) {
        super(data);
        this.mContext = mContext;
        addItemType(OneLargeTwoSmallItem.ONELARGETWOSMALLITEM_TYPE_1, R.layout.item_m_one_large_two_small_horizontal_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneLargeTwoSmallItem item) {
        switch (helper.getItemViewType()) {
            // Passes the three items belonging to this row as cells 0 to 2.
            case OneLargeTwoSmallItem.ONELARGETWOSMALLITEM_TYPE_1:
                // Row p starts at index 3p, so row 2 uses indexes 6, 7 and 8.
                int base = helper.getLayoutPosition() * 3;
                ((One2TwoLayout) helper.getView(R.id.m_one_2_two_layout)).setmData(mData.get(base), 0);
                ((One2TwoLayout) helper.getView(R.id.m_one_2_two_layout)).setmData(mData.get(base + 1), 1);
                ((One2TwoLayout) helper.getView(R.id.m_one_2_two_layout)).setmData(mData.get(base + 2), 2);
                break;
            default:
                break;
        }
    }

    //每三条数据组成一个条目
    @Override
    public int getItemCount() {
        // Integer division drops leftovers. For example, 7 items give 2 rows, so the item at index
        // 6 is never shown, and fewer than 3 items give no rows.
        return mData.size() / 3;
    }
}
