/*
 * Renders the binding list in three row layouts picked by each BindThirdItem's item type: an
 * account that can be bound, a bound account, and a section header. Bind and unbind buttons are
 * registered as child clicks, so the hosting screen handles them through its item-child click
 * listener.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class BindThirdAdapter extends BaseMultiItemQuickAdapter<BindThirdItem, BaseViewHolder> {

    public BindThirdAdapter(List<BindThirdItem> mDatas) {
        super(mDatas);
        // Each type constant is mapped to a layout here, and convert's switch must cover the same
        // constants for the rows to be filled.
        addItemType(BindThirdItem.TYPE_BIND, R.layout.item_bind_third_layout);
        addItemType(BindThirdItem.TYPE_UNBIND, R.layout.item_unbind_third_layout);
        addItemType(BindThirdItem.TYPE_TITLE, R.layout.item_common_list_header_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindThirdItem item) {
        switch (helper.getItemViewType()) {
            case BindThirdItem.TYPE_BIND:
                // Bind and unbind rows share the logo and name views and differ only in which
                // button reports clicks.
                helper.setImageResource(R.id.m_third_logo, item.mResId);
                helper.setText(R.id.m_third_name, item.mTitle);
                helper.addOnClickListener(R.id.m_bind_btn);
                break;
            case BindThirdItem.TYPE_UNBIND:
                helper.setImageResource(R.id.m_third_logo, item.mResId);
                helper.setText(R.id.m_third_name, item.mTitle);
                helper.addOnClickListener(R.id.m_unbind_btn);
                break;
            // Header rows set only their title, since items made with the two-argument constructor
            // have no icon or code.
            case BindThirdItem.TYPE_TITLE:
                helper.setText(R.id.m_title, item.mTitle);
                break;
            default:
                break;
        }
    }
}
