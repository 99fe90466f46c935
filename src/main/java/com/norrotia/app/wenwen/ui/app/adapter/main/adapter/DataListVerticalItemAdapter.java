/*
 * Binds DataListVerticalItem rows for a vertical list. Course and school types share one layout,
 * and type 204 uses the empty-content layout. For course rows, convert uses mCurPrice to choose
 * between a price and a free tip, and it shows a struck-through old price only when there is a
 * real discount. School rows set the price texts without the discount check. The empty type fills
 * in the tip text and the icon.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;

import java.util.List;

/**
 * @Description: 竖向列表数据
 */

public class DataListVerticalItemAdapter extends BaseMultiItemQuickAdapter<DataListVerticalItem, BaseViewHolder> {

    //Context在这边主要是用来加载item layout
    public DataListVerticalItemAdapter(Context mContext, List<DataListVerticalItem> data) {
        super(data);
        this.mContext = mContext;
        addItemType(DataListVerticalItem.DATA_TYPE_COURSE, R.layout.item_m_data_list_vertical_layout);
        addItemType(DataListVerticalItem.DATA_TYPE_SCHOOL, R.layout.item_m_data_list_vertical_layout);
        // Registered so that placeholder rows built with CONTENT_IS_EMPTY inflate the
        // empty-content layout.
        addItemType(DataListVerticalItem.CONTENT_IS_EMPTY, R.layout.fragment_empty_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListVerticalItem item) {
        switch (helper.getItemViewType()) {
            case DataListVerticalItem.DATA_TYPE_COURSE:

                ((SmartImageView) helper.getView(R.id.m_cover_img_code)).setImageUrl(item.mCoverImgCode);
                helper.setText(R.id.m_title, item.name);
                helper.setText(R.id.m_class_hour_length, item.mClassHourStr);

                // The price shows unless mCurPrice parses to zero or below. For "0" or "-5" the
                // free tip shows and the price is hidden. An empty mCurPrice still shows mCurPriceStr.
                helper.setGone(R.id.m_old_price, false);
                // mCurPrice must be empty or a number, because Double.parseDouble throws
                // NumberFormatException on text such as "abc".
                if (StringUtils.isEmpty(item.mCurPrice) || !(Double.parseDouble(item.mCurPrice) <= 0)) {
                    //显示价格
                    helper.setGone(R.id.m_free_tips, false);
                    helper.setGone(R.id.m_cur_price, true);
                    helper.setText(R.id.m_cur_price, StringUtils.trim(item.mCurPriceStr));
                    //计算折扣
                    if (StringUtils.isEmpty(item.mCurPrice) || StringUtils.isEmpty(item.mOldPrice)) {
                        //不存在原价 不存在折扣
                    } else {
                        if (Double.parseDouble(item.mCurPrice) < Double.parseDouble(item.mOldPrice)) {
                            // The old price appears only when the current price is strictly
                            // lower, e.g. 80 against 100; equal prices show none.
                            helper.setText(R.id.m_old_price, StringUtils.trim(item.mOldPriceStr));
                            TextView oldPrice = helper.getView(R.id.m_old_price);
                            // OR-ing the strike-through flag into the current paint flags keeps
                            // whatever flags the paint already had.
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间线
                            helper.setGone(R.id.m_old_price, true);
                        }
                    }
                } else {
                    // For a price of zero or below, the free tip shows in place of the price. The
                    // old price stays hidden from the reset above.
                    helper.setGone(R.id.m_free_tips, true);
                    helper.setGone(R.id.m_cur_price, false);
                }
                helper.setText(R.id.m_buy_user_num, item.mBuyUserNumStr);
                break;
            case DataListVerticalItem.DATA_TYPE_SCHOOL:

                ((SmartImageView) helper.getView(R.id.m_cover_img_code)).setImageUrl(item.mCoverImgCode);
                helper.setText(R.id.m_title, item.name);
                helper.setText(R.id.m_class_hour_length, StringUtils.trim(item.mClassHourStr));
                // Same price test as the course branch, but without the discount comparison. When
                // the price shows, mOldPriceStr is written as is and the visibility of m_old_price
                // is left as it was. For a price of zero or below, this branch changes no view.
                if (StringUtils.isEmpty(item.mCurPrice) || !(Double.parseDouble(item.mCurPrice) <= 0)) {
                    //显示价格
                    helper.setGone(R.id.m_free_tips, false);
                    helper.setGone(R.id.m_cur_price, true);
                    helper.setText(R.id.m_cur_price, item.mCurPriceStr);
                    helper.setText(R.id.m_old_price, item.mOldPriceStr);
                }
                helper.setText(R.id.m_buy_user_num, item.mBuyUserNumStr);
                break;
            case DataListVerticalItem.CONTENT_IS_EMPTY:
                // Fills the placeholder layout; the row's other fields are not read.
                helper.setText(R.id.data_empty_tips, item.emptyContent);
                helper.setImageResource(R.id.data_empty_icon, item.resId);
                break;
            default:
                break;
        }
    }
}
