/*
 * Binds NaviMenuItem entries into list rows, registering a layout for each item type and filling
 * each row's icon and title from the item's fields.
 */
package com.norrotia.app.wenwen.ui.app.main.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class NaviMenuItemAdapter extends BaseMultiItemQuickAdapter<NaviMenuItem, BaseViewHolder> {

    public NaviMenuItemAdapter(List<NaviMenuItem> mDatas) {
        super(mDatas);
        // Both types map to the same layout, so an icon item and a title item only differ if
        // convert treats them differently.
        addItemType(NaviMenuItem.TYPE_MENU_ICON, R.layout.item_navi_menu_layout);
        addItemType(NaviMenuItem.TYPE_MENU_TITLE, R.layout.item_navi_menu_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NaviMenuItem item) {
        // Both cases set the same icon and title; an item whose type is neither constant leaves
        // the recycled row's old contents in place.
        switch (item.getItemType()) {
            case NaviMenuItem.TYPE_MENU_ICON:
                helper.setImageResource(R.id.m_icon, item.mResId);

                helper.setText(R.id.m_title, item.mTitle);
                break;
            case NaviMenuItem.TYPE_MENU_TITLE:
                helper.setImageResource(R.id.m_icon, item.mResId);
                helper.setText(R.id.m_title, item.mTitle);
                break;
        }
    }
}
