/*
 * Binds a list of PackageBookItem rows to a list view through the BaseMultiItemQuickAdapter base.
 * The one registered item type maps to a single row layout, and each row shows its index and book
 * name.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class PackageBookAdapter extends BaseMultiItemQuickAdapter<PackageBookItem, BaseViewHolder> {

    public PackageBookAdapter(List<PackageBookItem> mDatas) {
        super(mDatas);
        addItemType(PackageBookItem.TYPE_NORMAL, R.layout.item_ego_package_book_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageBookItem item) {
        // Only TYPE_NORMAL has a case, so a row of any other type would have no views filled.
        switch (item.getItemType()) {
            case PackageBookItem.TYPE_NORMAL:
                // Concatenating with an empty string passes a String, which selects the
                // CharSequence setText overload; a bare int would be treated as a string resource
                // id.
                helper.setText(R.id.m_index_view, "" + item.index);
                helper.setText(R.id.m_title, item.bookName);
                break;
        }
    }
}
