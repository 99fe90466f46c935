/*
 * Binds the tiles of a fill-in level into a RecyclerView, with five item types mapped in the
 * constructor onto three layouts. Sentence-area items render as text cells, with or without an
 * underline background. List-area items render as StateButtons sized for a three-column grid,
 * using the screen size measured once at construction. The mItemButton field holds only the button
 * from the latest convert call.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan2;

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

public class Guan2Adapter extends BaseMultiItemQuickAdapter<Guan2ItemEntity, BaseViewHolder> {

    // 窗口管理
    private final WindowManager mWindowManager;
    // 一个点
    private final Point mPoint;
    private StateButton mItemButton;

    /**
     * Screen size is read once here, so a later rotation or resize does not change tile sizes.
     */
    public Guan2Adapter(Context mContext, List<Guan2ItemEntity> mDatas) {
        super(mDatas);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        // Both sentence styles share one text layout and both word styles share one button layout;
        // convert tells them apart only by item type.
        addItemType(Guan2ItemEntity.ITEM_TYPE_GUAN2_RES_HANS_BORDER, R.layout.item_ego_guan2_letter_fill_text_view);
        addItemType(Guan2ItemEntity.ITEM_TYPE_GUAN2_RES_NO_BORDER, R.layout.item_ego_guan2_letter_fill_text_view);
        addItemType(Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_ENABLE, R.layout.item_ego_guan2_letter_button_view);
        addItemType(Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_DISABLE, R.layout.item_ego_guan2_letter_button_view);
        addItemType(Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_DELETE, R.layout.item_ego_guan3_extra_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Guan2ItemEntity item) {
        switch (item.getItemType()) {
            case Guan2ItemEntity.ITEM_TYPE_GUAN2_RES_HANS_BORDER:

                // An empty title is replaced by three tab characters so the underlined cell is not
                // blank.
                helper.setText(R.id.m_letter_tv, StringUtils.isEmpty(item.title) ? "\t\t\t" : item.title);
                helper.setTextColor(R.id.m_letter_tv, item.colorId);
                helper.setBackgroundRes(R.id.m_letter_tv, R.drawable.ego_guan1_letter_border_bottom_2dp);
                RecyclerView.LayoutParams mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_letter_tv).getLayoutParams();
                // Only underlined cells get a left margin from resources; the unbordered case
                // below sets all margins to zero.
                mLayoutParams.setMargins(UIUtils.getDimen(R.dimen.item_ego_letter_fill_text_view_margin), 0, 0, 0);
                break;
            case Guan2ItemEntity.ITEM_TYPE_GUAN2_RES_NO_BORDER:
                helper.setText(R.id.m_letter_tv, item.title);
                helper.setBackgroundRes(R.id.m_letter_tv, R.drawable.ego_guan2_letter_border_bottom_0dp);
                helper.setTextColor(R.id.m_letter_tv, item.colorId);
                RecyclerView.LayoutParams mLayoutParams2 = (RecyclerView.LayoutParams) helper.getView(R.id.m_letter_tv).getLayoutParams();
                mLayoutParams2.setMargins(0, 0, 0, 0);
                break;
            case Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_ENABLE:
                mItemButton = helper.getView(R.id.m_letter_tv);
                mItemButton.setEnabled(true);
                mItemButton.setText(item.title);
                // The background colour cycles through the constant array by adapter position. For
                // example, with four colours, position 6 gets index 6 % 4 = 2.
                mItemButton.setNormalBackgroundColor(WenWenConst.M_EGO_GUAN2_BUTTON_BG_COLOR_ARR[helper.getAdapterPosition() % WenWenConst.M_EGO_GUAN2_BUTTON_BG_COLOR_ARR.length]);
                RecyclerView.LayoutParams mLayoutParams3 = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                // Three tiles share the screen width minus four paddings: width 1080 and padding
                // 24 give (1080 - 96) / 3 = 328 pixels. Height is one thirteenth of screen height,
                // so 1920 / 13 = 147 with integer division.
                mLayoutParams3.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 4) / 3;
                mLayoutParams3.height = mPoint.y / 13;
                mLayoutParams3.setMargins(0, 0, 0, 0);
                break;
            case Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_DISABLE:

                mItemButton = helper.getView(R.id.m_letter_tv);
                mItemButton.setText(item.title);
                // Disabled tiles keep the same size but get no cycling colour.
                mItemButton.setEnabled(false);
                RecyclerView.LayoutParams mLayoutParamsDisable = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                mLayoutParamsDisable.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 4) / 3;
                mLayoutParamsDisable.height = mPoint.y / 13;
                mLayoutParamsDisable.setMargins(0, 0, 0, 0);
                break;
            case Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_DELETE:
                mItemButton = helper.getView(R.id.m_letter_tv);
                // The delete tile shows a fixed label, and its margins are left as the layout
                // provides them.
                mItemButton.setText("删除");
                mItemButton.setEnabled(true);
                RecyclerView.LayoutParams mLayoutParamsDelete = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                mLayoutParamsDelete.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 4) / 3;
                mLayoutParamsDelete.height = mPoint.y / 13;
                break;
        }
    }


}
