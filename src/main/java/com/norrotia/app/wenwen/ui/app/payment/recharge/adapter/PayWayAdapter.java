/*
 * Binds PayWayItem rows for choosing a payment way. Both item types use one layout, and the type
 * only decides whether the checked button is shown. Selection lives in each item's itemType field,
 * so marking a row checked means changing that field and binding the row again.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class PayWayAdapter extends BaseMultiItemQuickAdapter<PayWayItem, BaseViewHolder> {

    public PayWayAdapter(List<PayWayItem> mDatas) {
        super(mDatas);
        // Both types share one layout, so a change of type changes only the visibility set in
        // convert, not the view that gets inflated.
        addItemType(PayWayItem.TYPE_NORMAL, R.layout.item_payment_payway);
        addItemType(PayWayItem.TYPE_CHECKED, R.layout.item_payment_payway);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayItem item) {

        // The branch follows the holder's view type, which comes from the item's getItemType.
        final int viewType = helper.getItemViewType();
        switch (viewType) {

            case PayWayItem.TYPE_NORMAL:

                // A normal row hides the checked button; setGone with false makes it GONE.
                helper.setGone(R.id.m_pay_checked_btn, false);
                // mPayLogo is used as a drawable resource id.
                helper.setImageResource(R.id.m_pay_logo, item.mPayWayDTO.mPayLogo);
                helper.setText(R.id.m_pay_name, item.mPayWayDTO.mPayName);
                helper.setText(R.id.m_pay_watchword, item.mPayWayDTO.mPayWatchWord);
                break;

            case PayWayItem.TYPE_CHECKED:

                // A checked row shows the button; the other three fields are bound the same way as
                // for a normal row.
                helper.setGone(R.id.m_pay_checked_btn, true);
                helper.setImageResource(R.id.m_pay_logo, item.mPayWayDTO.mPayLogo);
                helper.setText(R.id.m_pay_name, item.mPayWayDTO.mPayName);
                helper.setText(R.id.m_pay_watchword, item.mPayWayDTO.mPayWatchWord);
                break;
        }
    }
}
