/*
 * Builds a bottom-anchored dialog in code, with a cancel/title/confirm bar above three
 * side-by-side NumberPicker wheels that cascade. setPicker stores the nested lists and fills wheel
 * 0. refreshWheel then refills the dependent wheels from the current upstream indices, and it is
 * called again from the wheel listeners and from setSelectOptions. A column whose list is null or
 * empty is hidden but still holds a single blank entry at index 0.
 */
package com.norrotia.app.wenwen.library.view.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norrotia.app.wenwen.library.view.widget.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 底部弹出的条件选择器：一到三列联动的滚轮（第二列随第一列、第三列随前两列变化），
 * 顶部为"取消"、标题、"确定"；点确定时把各列选中的下标交给 {@link OnOptionsSelectListener}。
 * 每项显示 {@link IPickerViewData#getPickerViewText()}，其它对象显示 toString()。
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Dialog mDialog;
    private final TextView mTitle;
    /**
     * Fixed at three; columns a caller does not use are filled empty and hidden, not removed.
     */
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(0xFF2EB872);
        submit.setOnClickListener(v -> {
            if (mListener != null) {
                // Hidden columns hold only their blank entry at index 0, so they report 0 here.
                mListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue());
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            mWheels[i] = new NumberPicker(context);
            // Blocks the picker's text field from taking focus, so values change by scrolling
            // rather than typing.
            mWheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Moving wheel 0 refills both dependent wheels and moving wheel 1 refills only wheel 2;
        // wheel 2 needs no listener because nothing depends on it.
        mWheels[0].setOnValueChangedListener((p, o, n) -> refreshWheel(1));
        mWheels[1].setOnValueChangedListener((p, o, n) -> refreshWheel(2));
        root.addView(wheels);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    /**
     * The lists are kept by reference, so changes made to them later show up at the next refresh
     * of a column.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheels[0], options1);
        refreshWheel(1);
    }

    /**
     * Each setValue must come before the refresh of the next column, because refreshWheel reads
     * the upstream value and resets the downstream wheels to 0; setting all three values first
     * would lose option2 and option3.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        mWheels[0].setValue(option1);
        refreshWheel(1);
        mWheels[1].setValue(option2);
        refreshWheel(2);
        mWheels[2].setValue(option3);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** 按前面各列的选中项重新填充第 column 列（为 1 时连同第 3 列） */
    private void refreshWheel(int column) {
        int i1 = mWheels[0].getValue();
        // An index past the end of options2 gives an empty, hidden wheel: with three first-level
        // items but only two inner lists, choosing index 2 hides wheel 1.
        if (column == 1) fill(mWheels[1], mOptions2 != null && i1 < mOptions2.size() ? mOptions2.get(i1) : null);
        int i2 = mWheels[1].getValue();
        List<?> third = null;
        // Both indices are checked before reading, so a ragged options3 yields an empty third
        // wheel instead of an exception.
        if (mOptions3 != null && i1 < mOptions3.size() && i2 < mOptions3.get(i1).size()) third = mOptions3.get(i1).get(i2);
        fill(mWheels[2], third);
    }

    private void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        wheel.setVisibility(count == 0 ? NumberPicker.GONE : NumberPicker.VISIBLE);
        // At least one slot, so an empty list still gets a valid 0..0 range showing a blank; the
        // blank at slot 0 is overwritten whenever there are items.
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        // The old labels are cleared before the range changes, so a previous, shorter array is
        // never indexed with the new maximum.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Every refill moves the selection back to the first item, which is why dependent columns
        // jump to 0 when an upstream column moves.
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
