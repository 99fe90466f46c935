/*
 * Binds LocationSchoolItem rows into a list and picks the row layout from each item's type.
 * Headers get their own layout. Plain-text and read-only rows share one layout and differ only in
 * whether the trailing icon shows.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class LocationSchoolAdapter extends BaseMultiItemQuickAdapter<LocationSchoolItem, BaseViewHolder> {

    /**
     * Registers type-to-layout pairs with the base adapter. TYPE_TEXT and TYPE_READ_ONLY use the
     * same layout but stay separate view types. Because of that, a recycled read-only row with its
     * icon gone is never handed to a text row, which never sets the icon back.
     */
    public LocationSchoolAdapter(List<LocationSchoolItem> mDatas) {
        super(mDatas);
        addItemType(LocationSchoolItem.TYPE_HEADER, R.layout.item_mine_location_school_header_view);
        addItemType(LocationSchoolItem.TYPE_TEXT, R.layout.item_mine_location_school_layout);
        addItemType(LocationSchoolItem.TYPE_READ_ONLY, R.layout.item_mine_location_school_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationSchoolItem item) {
        // The view type comes from the item's getItemType, so each branch sees only items of its
        // own type.
        switch (helper.getItemViewType()){
            case LocationSchoolItem.TYPE_HEADER:
                helper.setText(R.id.m_title, item.mTitle);
                break;
            case LocationSchoolItem.TYPE_TEXT:
                helper.setText(R.id.m_title, item.mTitle);
                break;
            case LocationSchoolItem.TYPE_READ_ONLY:
                helper.setText(R.id.m_title, item.mTitle);
                // read-only rows hide the "more" arrow
                helper.setGone(R.id.m_more_icon, false);
                break;
        }
    }

}
