/*
 * Shows a row of numbered result markers. Each EgoPkResultPointerItem is inflated with the right,
 * wrong or blank layout according to its type. Every branch then writes the item's index as text,
 * so the visual difference comes only from the chosen layout.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class EgoPkResultPointerAdapter extends BaseMultiItemQuickAdapter<EgoPkResultPointerItem, BaseViewHolder> {

    public EgoPkResultPointerAdapter(List<EgoPkResultPointerItem> data) {
        super(data);
        addItemType(EgoPkResultPointerItem.TYPE_RIGHT, R.layout.item_ego_pk_result_pointer_right);
        addItemType(EgoPkResultPointerItem.TYPE_WRONG, R.layout.item_ego_pk_result_pointer_wrong);
        addItemType(EgoPkResultPointerItem.TYPE_BLANK, R.layout.item_ego_pk_result_pointer_blank);
    }

    @Override
    protected void convert(BaseViewHolder helper, EgoPkResultPointerItem item) {
        // getItemViewType is the value the item's getItemType returned; any other value leaves the
        // text unset.
        switch (helper.getItemViewType()) {
            case EgoPkResultPointerItem.TYPE_RIGHT:
                // The empty-string prefix turns the int into text. Passing the int alone would
                // select setText's string-resource overload.
                helper.setText(R.id.m_pointer_text, "" + item.index);
                break;
            case EgoPkResultPointerItem.TYPE_WRONG:
                helper.setText(R.id.m_pointer_text, "" + item.index);
                break;
            case EgoPkResultPointerItem.TYPE_BLANK:
                helper.setText(R.id.m_pointer_text, "" + item.index);
                break;
        }
    }
}
