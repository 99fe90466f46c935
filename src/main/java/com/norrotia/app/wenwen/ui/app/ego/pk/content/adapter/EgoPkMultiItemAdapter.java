/*
 * Binds EgoPkItemEntity items to a RecyclerView, mapping eleven item types onto five shared
 * layouts and styling each type inside convert. The constructor reads the display size once into
 * mPoint. That size then sets the widths and heights of word buttons, option rows and the delete
 * button. Because types share layouts and views are recycled, each branch resets every property
 * another type on the same layout may have changed. The English text branch captures the layout's
 * default text size on first bind so it can restore it after a group word shrank the view.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

import java.util.List;

public class EgoPkMultiItemAdapter extends BaseMultiItemQuickAdapter<EgoPkItemEntity, BaseViewHolder> {

    private final WindowManager mWindowManager;
    /**
     * Display size in pixels, captured once in the constructor: x is the width and y is the height
     * used for the grid cell sizes.
     */
    private final Point mPoint;
    /**
     * A value of -1 marks the size as not captured yet. Once set, it holds the pixel size read
     * from the first English text view bound, and all later English items share it.
     */
    private float mDefaultLetterTextSize = -1;

    public EgoPkMultiItemAdapter(Context context, List<EgoPkItemEntity> data) {
        super(data);

        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        // Fills mPoint with the current display width and height in pixels.
        mWindowManager.getDefaultDisplay().getSize(mPoint);

        // Every type used in the data must be registered here, otherwise no layout can be inflated
        // for it; several types share one layout and differ only in convert.
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_RES_TEXT_CHN, R.layout.item_ego_pk_letter_text_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_RES_TEXT_ENG, R.layout.item_ego_pk_letter_text_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_RES_HANS_BORDER, R.layout.item_ego_pk_letter_fill_text_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_RES_NO_BORDER, R.layout.item_ego_pk_letter_fill_text_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_ENABLE, R.layout.item_ego_pk_letter_button_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_DISABLE, R.layout.item_ego_pk_letter_button_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_CORRECT, R.layout.item_ego_pk_option_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_ERROR, R.layout.item_ego_pk_option_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_NORMAL, R.layout.item_ego_pk_option_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_DISABLE, R.layout.item_ego_pk_option_view);
        addItemType(EgoPkItemEntity.ITEM_TYPE_PK_ITEM_DELETE, R.layout.item_ego_pk_extra_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, EgoPkItemEntity item) {
        // Types not listed here get no binding at all.
        switch (item.getItemType()) {
            case EgoPkItemEntity.ITEM_TYPE_PK_RES_TEXT_CHN:
                helper.setText(R.id.m_letter_tv, item.title);
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_RES_TEXT_ENG:
                helper.setText(R.id.m_letter_tv, item.title);
                // Captured before any setTextSize call in this adapter can change it. getTextSize
                // returns pixels, which is why the restore below uses COMPLEX_UNIT_PX.
                if (mDefaultLetterTextSize < 0) {
                    mDefaultLetterTextSize = ((TextView) helper.getView(R.id.m_letter_tv)).getTextSize();
                }
                // Recycled views keep the size a previous group word set, so the non-group path
                // must restore the default explicitly. setTextSize(float) interprets the auto-fit
                // value as sp.
                if (item.isGroupWord) {
                    ((TextView) helper.getView(R.id.m_letter_tv)).setTextSize(getAutofitTextSize(item));
                } else {
                    ((TextView) helper.getView(R.id.m_letter_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultLetterTextSize);
                }
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_RES_HANS_BORDER:
                // An empty title is replaced by three tabs so the bordered blank still has width
                // under its bottom border.
                helper.setText(R.id.m_letter_tv, StringUtils.isEmpty(item.title) ? "\t\t\t" : item.title);
                helper.setBackgroundRes(R.id.m_letter_tv, R.drawable.ego_pk_letter_border_bottom_2dp);
                helper.setTextColor(R.id.m_letter_tv, item.colorId);

                // The cast assumes m_letter_tv is the root of the item layout, since only the
                // root's params are RecyclerView.LayoutParams. The margin is set on every bind
                // because NO_BORDER items share this layout and zero it.
                RecyclerView.LayoutParams mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_letter_tv).getLayoutParams();
                mLayoutParams.setMargins(UIUtils.getDimen(R.dimen.item_ego_letter_fill_text_view_margin), 0, 0, 0);
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_RES_NO_BORDER:
                helper.setText(R.id.m_letter_tv, item.title);
                helper.setBackgroundRes(R.id.m_letter_tv, R.drawable.ego_pk_letter_border_bottom_0dp);
                helper.setTextColor(R.id.m_letter_tv, item.colorId);

                mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_letter_tv).getLayoutParams();
                // Clears the left margin a recycled bordered item may have left behind.
                mLayoutParams.setMargins(0, 0, 0, 0);
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_ENABLE:
                helper.setText(R.id.m_letter_tv, item.title);
                helper.setBackgroundRes(R.id.m_letter_tv, R.drawable.ego_pk_letter_item_border_all_layer);
                helper.setTextColor(R.id.m_letter_tv, UIUtils.getColor(R.color.ego_pk_button_normal_color));

                mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_letter_tv).getLayoutParams();
                // The screen is split into three columns separated by four paddings. For example,
                // with a width of 1080 px and padding of 24 px: (1080 - 96) / 3 = 328 px wide.
                // With a height of 1920 px, each cell is 1920 / 12 = 160 px tall.
                mLayoutParams.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 4) / 3;
                mLayoutParams.height = mPoint.y / 12;
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_DISABLE:
                helper.setText(R.id.m_letter_tv, item.title);
                helper.setBackgroundRes(R.id.m_letter_tv, R.drawable.ego_pk_letter_item_white_layer);
                helper.setTextColor(R.id.m_letter_tv, UIUtils.getColor(R.color.ego_pk_button_disable_color));

                mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_letter_tv).getLayoutParams();
                mLayoutParams.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 4) / 3;
                mLayoutParams.height = mPoint.y / 12;
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_OPTION_CORRECT:
                helper.setText(R.id.m_letter_tv, item.title);
                // Option rows style the m_option_root container rather than the text view, and
                // size it the same way.
                helper.setBackgroundRes(R.id.m_option_root, R.drawable.ego_pk_letter_option_correct_layer);
                helper.setImageResource(R.id.m_flag_img, R.mipmap.ic_ego_pk_correct);
                // The boolean in setGone is visibility: true shows the flag image and false hides
                // it.
                helper.setGone(R.id.m_flag_img, true);

                mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_option_root).getLayoutParams();
                mLayoutParams.height = mPoint.y / 12;
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_OPTION_ERROR:
                helper.setText(R.id.m_letter_tv, item.title);
                helper.setBackgroundRes(R.id.m_option_root, R.drawable.ego_pk_letter_option_error_layer);
                helper.setImageResource(R.id.m_flag_img, R.mipmap.ic_ego_pk_error);
                helper.setGone(R.id.m_flag_img, true);

                mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_option_root).getLayoutParams();
                mLayoutParams.height = mPoint.y / 12;
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_OPTION_NORMAL:
                helper.setText(R.id.m_letter_tv, item.title);
                helper.setBackgroundRes(R.id.m_option_root, R.drawable.ego_pk_letter_option_normal_layer);
                // Hides the flag so a recycled row from a correct or error item does not keep its
                // icon.
                helper.setGone(R.id.m_flag_img, false);

                mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_option_root).getLayoutParams();
                mLayoutParams.height = mPoint.y / 12;
                break;
            // Bound exactly like the normal option here; any difference must come from elsewhere.
            case EgoPkItemEntity.ITEM_TYPE_PK_OPTION_DISABLE:
                helper.setText(R.id.m_letter_tv, item.title);
                helper.setBackgroundRes(R.id.m_option_root, R.drawable.ego_pk_letter_option_normal_layer);
                helper.setGone(R.id.m_flag_img, false);

                mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.m_option_root).getLayoutParams();
                mLayoutParams.height = mPoint.y / 12;
                break;
            case EgoPkItemEntity.ITEM_TYPE_PK_ITEM_DELETE:
                // The delete cell's view is a StateButton with a fixed label. It is re-enabled on
                // each bind, so any disabling has to happen after binding.
                StateButton mItemButton = helper.getView(R.id.m_letter_tv);
                mItemButton.setText("删除");
                mItemButton.setEnabled(true);

                mLayoutParams = (RecyclerView.LayoutParams) mItemButton.getLayoutParams();
                mLayoutParams.width = (mPoint.x - UIUtils.getDimen(R.dimen.text_input_padding) * 4) / 3;
                mLayoutParams.height = mPoint.y / 12;
                break;
        }
    }

    /**
     * Returns an sp size that starts at 40 and shrinks as the counts grow. For group words:
     * nameSize 30 gives 18, nameSize 22 gives 25, and nameSize 10 with spellSize 4 gives 25. The
     * 20 and 16 thresholds both yield 25.
     */
    private int getAutofitTextSize(EgoPkItemEntity item) {
        int size = 40;
        int spellSize = item.spellSize;
        int nameSize = item.nameSize;

        if (item.isGroupWord) {
            if (nameSize > 25) {
                size = 18;
            } else if (nameSize > 20) {
                size = 25;
            } else if (nameSize > 16 || spellSize >= 4) {
                size = 25;
            }
        } else {
            // Outside group words both counts must exceed their limits. For example, nameSize 22
            // with spellSize 3 keeps the size at 40.
            if (nameSize > 20 && spellSize > 5) {
                size = 18;
            } else if (nameSize > 15 && spellSize > 4) {
                size = 25;
            }
        }

        return size;
    }
}
