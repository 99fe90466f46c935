/*
 * Keeps at most one sheet at a time in two fields, the dim overlay and the sheet, which
 * showWithSheetView fills and dismissSheet clears. Showing while a sheet is present removes the
 * old pair at once without animation. Both the show and the dismiss animate over 200 ms.
 */
package com.norrotia.app.wenwen.library.view.widget.bottomsheet.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 底部弹出面板容器：布局中的内容照常显示，showWithSheetView 时在其上盖一层半透明遮罩，
 * 把面板视图从底部滑入；点遮罩或调用 dismissSheet 时收起并移除面板。
 */
public class BottomSheetLayout extends FrameLayout {

    private View mDimView;
    private View mSheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showWithSheetView(View sheetView) {
        if (mSheetView != null) removeSheet();
        mDimView = new View(getContext());
        mDimView.setBackgroundColor(0x80000000);
        mDimView.setOnClickListener(v -> dismissSheet());
        // Added before the sheet, so the sheet sits above the overlay.
        addView(mDimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSheetView = sheetView;
        // A clickable sheet consumes taps itself, so touches on it don't fall through to the
        // overlay and dismiss it.
        mSheetView.setClickable(true);
        addView(mSheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDimView.setAlpha(0f);
        mDimView.animate().alpha(1f).setDuration(200);
        // Starts one layout height down, just below the bottom edge, then slides up to rest.
        mSheetView.setTranslationY(getHeight());
        mSheetView.animate().translationY(0).setDuration(200);
    }

    public void dismissSheet() {
        if (mSheetView == null) return;
        final View sheet = mSheetView;
        final View dim = mDimView;
        // The fields are cleared before the animation. A new show during the exit then doesn't
        // remove the departing views, and a second dismiss returns at once.
        mSheetView = null;
        mDimView = null;
        // Stops taps on the fading overlay from starting another dismiss.
        dim.setOnClickListener(null);
        dim.animate().alpha(0f).setDuration(200);
        sheet.animate().translationY(sheet.getHeight()).setDuration(200).withEndAction(() -> {
            removeView(sheet);
            removeView(dim);
        });
    }

    private void removeSheet() {
        removeView(mSheetView);
        removeView(mDimView);
        mSheetView = null;
        mDimView = null;
    }
}
