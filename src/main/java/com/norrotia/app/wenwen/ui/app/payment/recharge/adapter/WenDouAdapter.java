/*
 * Binds WenDouItem rows for choosing a recharge amount. Both item types map to one layout, and the
 * type only controls the checked button. Each row shows two texts taken from its WenDouDTO, so a
 * selection change means changing the item's itemType and binding the row again.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class WenDouAdapter extends BaseMultiItemQuickAdapter<WenDouItem, BaseViewHolder> {

    public WenDouAdapter(List<WenDouItem> mDatas) {
        super(mDatas);
        addItemType(WenDouItem.TYPE_NORMAL, R.layout.item_payment_wendou);
        // The shared layout means switching type never swaps layouts; only the visibility set in
        // convert changes.
        addItemType(WenDouItem.TYPE_CHECKED, R.layout.item_payment_wendou);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenDouItem item) {

        final int viewType = helper.getItemViewType();
        switch (viewType) {

            case WenDouItem.TYPE_NORMAL:

                // A normal row hides the checked button, because setGone with false sets it to
                // GONE.
                helper.setGone(R.id.m_dou_checked_btn, false);
                // The title comes from getWenDouValue and the second text from
                // getWenDouValueString.
                helper.setText(R.id.m_wendou_title, item.mWenDouDTO.getWenDouValue());
                helper.setText(R.id.m_wendou_value, item.mWenDouDTO.getWenDouValueString());
                break;

            case WenDouItem.TYPE_CHECKED:

                // A checked row shows the button and binds the same two texts.
                helper.setGone(R.id.m_dou_checked_btn, true);
                helper.setText(R.id.m_wendou_title, item.mWenDouDTO.getWenDouValue());
                helper.setText(R.id.m_wendou_value, item.mWenDouDTO.getWenDouValueString());
                break;
        }
    }
}
