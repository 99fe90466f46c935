/*
 * Binds WenDouItem rows to the money-type layout, registered under PayTypeListItem.TYPE, which is
 * 1. convert fills only rows of that type, writing the bean count and the fee. It picks one of two
 * colour schemes from the item's mWenDouDTO.selected flag. Selected rows show white text on a
 * buttonPrimaryColor background, and unselected rows show buttonPrimaryColor text on white.
 */
package com.norrotia.app.wenwen.ui.app.mine.account.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.ui.app.payment.recharge.adapter.WenDouItem;

import java.util.List;

public class PayTypeListItemAdapter extends BaseMultiItemQuickAdapter<WenDouItem, BaseViewHolder> {
    public PayTypeListItemAdapter(List<WenDouItem> mDatas) {
        super(mDatas);
        // Only items whose getItemType returns 1 are given this layout.
        addItemType(PayTypeListItem.TYPE, R.layout.item_mine_account_money_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenDouItem item) {
        switch (helper.getItemViewType()) {
            case PayTypeListItem.TYPE:
                helper.setText(R.id.mine_account_money_type_name, item.mWenDouDTO.getBeanNum());
                // The fee is wrapped in a fixed prefix and suffix, so a getFeeValue of 6 is shown
                // as "支付6元".
                helper.setText(R.id.mine_account_money_type_value, "支付" + item.mWenDouDTO.getFeeValue() + "元");

                // Both branches set all three text colours and the background, because a row may
                // be recycled. Without that, a row reused from a selected item would keep its
                // white text.
                if (item.mWenDouDTO.selected) {
                    helper.setTextColor(R.id.mine_account_money_type_name, UIUtils.getColor(R
                            .color.white));
                    helper.setTextColor(R.id.mine_account_money_type_value, UIUtils.getColor(R
                            .color.white));
                    helper.setTextColor(R.id.mine_account_money_type_name_unit, UIUtils.getColor
                            (R.color.white));
                    helper.setBackgroundColor(R.id.mine_account_money_type_bg, UIUtils.getColor
                            (R.color.buttonPrimaryColor));
                } else {
                    helper.setTextColor(R.id.mine_account_money_type_value, UIUtils.getColor
                            (R.color.buttonPrimaryColor));
                    helper.setTextColor(R.id.mine_account_money_type_name_unit,
                            UIUtils.getColor(R.color
                                    .buttonPrimaryColor));
                    helper.setTextColor(R.id.mine_account_money_type_name, UIUtils.getColor(R
                            .color.buttonPrimaryColor));
                    helper.setBackgroundColor(R.id.mine_account_money_type_bg, UIUtils.getColor
                            (R.color
                                    .white));
                }
                break;
        }
    }
}
