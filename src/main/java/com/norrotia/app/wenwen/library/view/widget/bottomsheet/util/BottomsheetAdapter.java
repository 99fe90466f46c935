/*
 * Binds each BottomsheetItem title into a row of item_list_bottom_sheet. It can also mark chosen
 * rows by toggling their m_icon view. A row click passes the sheet layout and the row's adapter
 * position to an OnBottomSheetItemClickListener.
 */
package com.norrotia.app.wenwen.library.view.widget.bottomsheet.util;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

import java.util.List;

public class BottomsheetAdapter extends BaseMultiItemQuickAdapter<BottomsheetItem, BaseViewHolder> {

    private BottomSheetLayout mBottomSheetLayout;
    /**
     * Chosen items. This is null when the first constructor is used, and then the m_icon views are
     * never touched.
     */
    private List<BottomsheetItem> mChoosens;
    private OnBottomSheetItemClickListener mOnClickListener;

    /**
     * 构造函数初始化Adapter
     *
     * @param mDatas List
     */
    public BottomsheetAdapter(List<BottomsheetItem> mDatas, BottomSheetLayout mBottomSheetLayout, OnBottomSheetItemClickListener mOnClickListener) {
        super(mDatas);
        this.mOnClickListener = mOnClickListener;
        this.mBottomSheetLayout = mBottomSheetLayout;
        // TYPE_NORMAL is the only registered type, and BottomsheetItem always reports it.
        addItemType(BottomsheetItem.TYPE_NORMAL, R.layout.item_list_bottom_sheet);
    }

    public BottomsheetAdapter(List<BottomsheetItem> mDatas, List<BottomsheetItem> mChoosens, BottomSheetLayout mBottomSheetLayout, OnBottomSheetItemClickListener mOnClickListener) {
        super(mDatas);
        this.mOnClickListener = mOnClickListener;
        this.mBottomSheetLayout = mBottomSheetLayout;
        this.mChoosens = mChoosens;
        addItemType(BottomsheetItem.TYPE_NORMAL, R.layout.item_list_bottom_sheet);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BottomsheetItem item) {
        switch (helper.getItemViewType()) {
            case BottomsheetItem.TYPE_NORMAL:
                // contains relies on BottomsheetItem.equals, which compares titles only. A row
                // counts as chosen if any chosen item has the same title. Chosen rows call setGone
                // with true and the others with false.
                if (!CollectionUtils.isEmpty(mChoosens)) {
                    if (mChoosens.contains(item)) {
                        helper.setGone(R.id.m_icon, true);
                    } else {
                        helper.setGone(R.id.m_icon, false);
                    }
                }
                helper.setText(R.id.m_title, item.mTitle);
                // A row bound while the listener is null gets no click handler. A row bound while
                // it is set calls whichever listener is current when clicked.
                if (mOnClickListener != null) {
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so it follows moves made after
                            // binding.
                            mOnClickListener.onItemClick(mBottomSheetLayout, helper.getAdapterPosition());
                        }
                    });
                }
                break;
        }
    }

    public void setmOnClickListener(OnBottomSheetItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
