/*
 * Wraps a PayTypeDTO with a selection flag as a list row whose item type is always 1, the same key
 * that PayTypeListItemAdapter uses to register its layout.
 */
package com.norrotia.app.wenwen.ui.app.mine.account.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.payment.PayTypeDTO;

public class PayTypeListItem implements MultiItemEntity {
    public static final int TYPE = 1;

    public PayTypeDTO payTypeDTO;
    public boolean isSelected = false;

    public PayTypeListItem(PayTypeDTO payTypeDTO) {
        this.payTypeDTO = payTypeDTO;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
