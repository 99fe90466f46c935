/*
 * Binds FourGridItem cells for a four-column grid (GRID_SPAN_COUNT). The two plain icon types
 * share one grid layout, and the header type uses the teacher list layout with a CircleImageView.
 * The constructor also reads the display size and stores it in outSize with the side padding
 * subtracted. convert loads either a local drawable or a network image code, and it hides the
 * title when the item has no LinkBean.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;

import java.util.List;

/**
 * @Description: 4列网格品目录
 */

public class FourGridItemAdapter extends BaseMultiItemQuickAdapter<FourGridItem, BaseViewHolder> {

    //总列数
    public static final int GRID_SPAN_COUNT = 4;
    private final WindowManager mWindowManager;
    //屏幕尺寸，宽度去掉左右边距
    private Point outSize;

    //Context在这边主要是用来加载item layout
    public FourGridItemAdapter(Context mContext, List<FourGridItem> data) {
        super(data);
        this.mContext = mContext;
        addItemType(FourGridItem.FOURGRIDITEM_TYPE_NET_RES, R.layout.item_m_four_column_multiple_row_grid_layout);
        addItemType(FourGridItem.FOURGRIDITEM_TYPE_LOCAL_RES, R.layout.item_m_four_column_multiple_row_grid_layout);
        addItemType(FourGridItem.FOURGRIDITEM_TYPE_NET_HEADER_RES, R.layout.item_teacher_list_layout);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        outSize = new Point();
        // getSize fills outSize in place with the default display's size in pixels.
        mWindowManager.getDefaultDisplay().getSize(outSize);
        // The content width is the screen width less text_input_padding on both sides. For
        // example, a width of 1080 with a padding of 32 gives 1080 - 64 = 1016.
        outSize.x = (outSize.x - UIUtils.getDimen(R.dimen.text_input_padding) * 2);
    }

    @Override
    protected void convert(BaseViewHolder helper, FourGridItem item) {
        switch (helper.getItemViewType()) {
            case FourGridItem.FOURGRIDITEM_TYPE_LOCAL_RES:
                ((ImageView) helper.getView(R.id.m_icon)).setImageResource(item.mResId);
                // Local icons need no LinkBean; without one, the title view is hidden.
                if (item.linkBean != null) {
                    helper.setText(R.id.m_text_title, item.linkBean.title);
                } else {
                    helper.setGone(R.id.m_text_title, false);
                }
                break;
            case FourGridItem.FOURGRIDITEM_TYPE_NET_RES:
                // Without a LinkBean, the network icon is not loaded and the title is hidden.
                if (item.linkBean != null) {
                    ((SmartImageView) helper.getView(R.id.m_icon)).setImageUrl(item.linkBean.imageCode);
                    helper.setText(R.id.m_text_title, item.linkBean.title);
                } else {
                    helper.setGone(R.id.m_text_title, false);
                }
                break;
            case FourGridItem.FOURGRIDITEM_TYPE_NET_HEADER_RES:
                // Same as the network case, but the image goes into the CircleImageView of the
                // teacher list layout.
                if (item.linkBean != null) {
                    ((CircleImageView) helper.getView(R.id.m_icon)).setImageUrl(item.linkBean.imageCode);
                    helper.setText(R.id.m_text_title, item.linkBean.title);
                } else {
                    helper.setGone(R.id.m_text_title, false);
                }
                break;
            default:
                break;
        }
    }
}
