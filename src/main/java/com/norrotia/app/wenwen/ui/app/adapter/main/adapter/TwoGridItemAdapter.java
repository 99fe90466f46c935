/*
 * Binds TwoGridItem cells into a two-column grid. The constructor registers the single layout and
 * measures the screen once; convert then fills the cover, title and price for each row and sizes
 * the title from that stored width.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;

import java.util.List;

public class TwoGridItemAdapter extends BaseMultiItemQuickAdapter<TwoGridItem, BaseViewHolder> {
    private final WindowManager mWindowManager;
    /**
     * Static, so it is shared by all instances, and each new adapter overwrites it with a fresh
     * measurement.
     */
    private static Point outSize;
    public static final int GRID_SPAN_COUNT = 2;

    public TwoGridItemAdapter(Context context, List<TwoGridItem> data) {
        super(data);

        // Assigns the context field inherited from the base adapter, which the base class does not
        // set from this constructor.
        mContext = context;

        addItemType(TwoGridItem.TWOGRIDITEM_TYPE_1, R.layout.item_m_two_column_multiple_row_grid_layout);

        // Usable width: screen width minus the horizontal padding on both sides
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        outSize = new Point();
        mWindowManager.getDefaultDisplay().getSize(outSize);
        // For example, a 1080 px wide screen with a 16 px padding leaves 1080 - 32 = 1048.
        outSize.x -= UIUtils.getDimen(R.dimen.text_input_padding) * 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TwoGridItem item) {
        switch (helper.getItemViewType()) {
            case TwoGridItem.TWOGRIDITEM_TYPE_1: {
                ((SmartImageView) helper.getView(R.id.m_cover))
                        .setImageUrl(item.mImageCode);

                helper.setText(R.id.m_title, item.mTitle);

                // When the price is null or empty, both price views keep whatever visibility they
                // already had.
                if (!StringUtils.isEmpty(item.mPrice)) {
                    // parseDouble throws NumberFormatException on text that is not a number.
                    // "12.5" shows "￥12.5" and hides the free tip, while "0" shows the free tip
                    // and hides the price.
                    if (Double.parseDouble(item.mPrice) > 0) {
                        helper.setText(R.id.m_price_view, "￥" + item.mPrice);
                        helper.setGone(R.id.m_price_view, true);
                        helper.setGone(R.id.m_free_tips, false);
                    } else {
                        helper.setGone(R.id.m_free_tips, true);
                        helper.setGone(R.id.m_price_view, false);
                    }
                }

                ((TextView) helper.getView(R.id.m_title)).setWidth(outSize.x / 2);
            }

            break;
        }
    }
}
