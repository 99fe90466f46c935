/*
 * Lays out adapter-supplied tag views left to right and wraps to a new row when the next tag would
 * overflow the width. reloadTags rebuilds every child from the adapter whenever the adapter is set
 * or reports a change. onMeasure and onLayout then walk the children with the same wrapping rule,
 * so the measured height matches the placement. Taps are detected in dispatchTouchEvent by
 * comparing down and up positions and hit-testing child bounds, whether or not a child handled the
 * touch.
 */
package com.norrotia.app.wenwen.library.view.widget.flowtaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 流式标签布局：由 ListAdapter 提供标签视图，从左到右排列，一行放不下时换行。
 * 适配器数据变化时重新生成标签；适配器实现 {@link OnInitSelectedPosition} 时按其结果设置初始选中；
 * 点击标签回调 {@link OnTagClickListener}。
 */
public class FlowTagLayout extends ViewGroup {

    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }

    private ListAdapter mAdapter;
    /**
     * Field initializers run after the ViewGroup constructor, so getContext already returns the
     * context here.
     */
    private final int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float mDownX, mDownY;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Only onChanged triggers a rebuild.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer rebuild this layout.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        reloadTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    private void reloadTags() {
        removeAllViews();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No view is recycled: each reload creates every tag anew with a null convertView.
            View tag = mAdapter.getView(i, null, this);
            if (mAdapter instanceof OnInitSelectedPosition) {
                // Sets the initial selected state from the adapter when it implements
                // OnInitSelectedPosition.
                tag.setSelected(((OnInitSelectedPosition) mAdapter).isSelectedPosition(i));
            }
            // Children are added in adapter order, so a child's index equals its adapter position.
            addView(tag);
        }
    }

    /**
     * 点击判定放在这里而不是给标签设点击监听，这样标签布局里的按钮等子控件消费了点击时也能回调。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children receive the event first, so their own handling is unchanged.
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            // Returning true on down keeps the rest of the gesture coming here even when no child
            // claimed the down, so the up can still be seen.
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOnTagClickListener != null
                && Math.abs(ev.getX() - mDownX) < mTouchSlop && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
            for (int i = 0; i < getChildCount(); i++) {
                View tag = getChildAt(i);
                // Touch coordinates and child bounds are both in this layout's coordinates; the
                // first child that contains the point is reported.
                if (ev.getX() >= tag.getLeft() && ev.getX() < tag.getRight()
                        && ev.getY() >= tag.getTop() && ev.getY() < tag.getBottom()) {
                    mOnTagClickListener.onItemClick(this, tag, i);
                    break;
                }
            }
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available to tags once the padding is removed.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit every tag stays on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds a tag, so an oversized tag gets a row to
            // itself rather than an empty row before it. E.g. with maxWidth 300 and tags 120, 120
            // and 100, the third would make 340, so it starts row two.
            if (!unbounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            // Widest row so far, which becomes the wrap-content width.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        // resolveSize lets an exact or at-most spec override the content size.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, so x running from the left padding to here
        // spans the same width onMeasure used.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, so rows fall where the measured height expects.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin-aware params are required because onMeasure, measureChildWithMargins and onLayout
        // all use MarginLayoutParams; this version reads the margins from XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used when a tag view has no params, as with addView in reloadTags.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converts params from other parent types when checkLayoutParams rejects them.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
