/*
 * Renders a word-spelling board from a list of Guan3ItemEntity rows, using three layouts chosen by
 * each row's item type: underlined or plain fill-in text cells (types 1 and 2), letter buttons
 * (types 3 and 4) and fixed-label action buttons (types 5 to 7). The constructor reads the display
 * size once and maps every item type to a layout. convert then switches on the row's type to set
 * its text, background, enabled state and margins. All five button types share one width and
 * height formula based on that stored size.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan3;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

import java.util.List;

public class Guan3Adapter extends BaseMultiItemQuickAdapter<Guan3ItemEntity,BaseViewHolder>{
    private final WindowManager mWindowManager;
    /**
     * Display size, filled once in the constructor and reused by every bind; nothing here
     * refreshes it after construction.
     */
    private final Point mPoint;

    /**
     * Scratch reference reassigned on each button-type bind, so it only ever points at the most
     * recently bound button, not at any particular row.
     */
    private StateButton mItemButton;
    public Guan3Adapter(Context context, List<Guan3ItemEntity> data) {
        super(data);

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
//        取到的是除去statusbar 与 navigation 的宽度
        mWindowManager.getDefaultDisplay().getSize(mPoint);

        // Enabled and disabled letters share one layout; convert alone tells them apart.
        addItemType(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_ENABLE,R.layout.item_ego_guan3_letter_button_view);
        addItemType(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DISABLE,R.layout.item_ego_guan3_letter_button_view);

        addItemType(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DAXIE,R.layout.item_ego_guan3_extra_view);
        addItemType(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_XIAOXIE,R.layout.item_ego_guan3_extra_view);
        addItemType(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DELETE,R.layout.item_ego_guan3_extra_view);

        // Both text-cell types share one layout, and convert then sets each one's border drawable
        // and margin.
        addItemType(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_HANS_BORDER,R.layout.item_ego_guan3_letter_fill_text_view);
        addItemType(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_NO_BORDER,R.layout.item_ego_guan3_letter_fill_text_view);
    }
    @Override
    protected void convert(BaseViewHolder helper, Guan3ItemEntity item) {
        switch (item.getItemType()){
            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_HANS_BORDER:
                // An empty title is replaced by three tab characters, so the underlined blank
                // still shows some width beneath its border.
                helper.setText(R.id.m_letter_tv,StringUtils.isEmpty(item.title)?"\t\t\t":item.title);
                helper.setBackgroundRes(R.id.m_letter_tv, R.drawable.ego_guan1_letter_border_bottom_2dp);

                RecyclerView.LayoutParams mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_letter_tv).getLayoutParams();
                // Only the bordered cell gets a left margin; the plain cell below sets every
                // margin to zero.
                mLayoutParams.setMargins(UIUtils.getDimen(R.dimen.item_ego_letter_fill_text_view_margin),0,0,0);

                break;
            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_NO_BORDER:
                helper.setText(R.id.m_letter_tv,item.title);
                helper.setBackgroundRes(R.id.m_letter_tv, R.drawable.ego_guan2_letter_border_bottom_0dp);

                mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_letter_tv).getLayoutParams();
                mLayoutParams.setMargins(0,0,0,0);

                break;
            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_ENABLE:
                mItemButton = helper.getView(R.id.m_letter_tv);
                mItemButton.setEnabled(true);
                mItemButton.setText(item.title);
                // The color cycles through the array by adapter position; with a four-color array,
                // position 6 would use index 6 % 4 = 2.
                mItemButton.setNormalBackgroundColor(WenWenConst.M_EGO_GUAN2_BUTTON_BG_COLOR_ARR[helper.getAdapterPosition() % WenWenConst.M_EGO_GUAN2_BUTTON_BG_COLOR_ARR.length]);

                mLayoutParams = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                // This fits five buttons and six paddings across the stored width; with width 1080
                // and padding 10, (1080 - 60) / 5 = 204, and a height of 1920 gives 1920 / 15 =
                // 128, both with integer division.
                mLayoutParams.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 6) / 5;
                mLayoutParams.height = mPoint.y / 15;

                break;
            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DISABLE:
                mItemButton = helper.getView(R.id.m_letter_tv);
                mItemButton.setText(item.title);
                // Unlike the enabled branch, this sets no background color.
                mItemButton.setEnabled(false);

                mLayoutParams = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                mLayoutParams.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 6) / 5;
                mLayoutParams.height = mPoint.y / 15;

                break;
            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DAXIE:
                mItemButton = helper.getView(R.id.m_letter_tv);
                // The action buttons ignore item.title and show fixed labels: uppercase, lowercase
                // and delete.
                mItemButton.setText("大写");
                mItemButton.setEnabled(true);

                mLayoutParams = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                mLayoutParams.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 6) / 5;
                mLayoutParams.height = mPoint.y / 15;

                break;
            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_XIAOXIE:
                mItemButton = helper.getView(R.id.m_letter_tv);
                mItemButton.setText("小写");
                mItemButton.setEnabled(true);

                mLayoutParams = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                mLayoutParams.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 6) / 5;
                mLayoutParams.height = mPoint.y / 15;

                break;
            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DELETE:
                mItemButton = helper.getView(R.id.m_letter_tv);
                mItemButton.setText("删除");
                mItemButton.setEnabled(true);

                mLayoutParams = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                mLayoutParams.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 6) / 5;
                mLayoutParams.height = mPoint.y / 15;

                break;
            // Any other type is left as its layout inflated it.
            default:
                break;
        }
    }
}
