/*
 * Shared base for list and grid dividers. getItemOffsets reserves space beside each item and
 * onDraw paints it, and both skip the same items through isLast. The private isLast overload takes
 * the span from a GridLayoutManager, or uses 1 for any other layout manager, and passes the
 * position, the total item count and the span to the subclass. Subclasses supply the direction
 * through setOffsets and drawDivider.
 */
package com.norrotia.app.wenwen.library.view.widget.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分隔线的共同部分：除 isLast 的项外，每一项旁留出 size 像素并画成 color 色；方向由子类决定。
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint mPaint = new Paint();
    protected final int mSize;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
    }

    /** 该项旁留出的空间 */
    protected abstract void setOffsets(Rect outRect);

    /** 在该项旁画出分隔线 */
    protected abstract void drawDivider(Canvas c, View child);

    /** 该项旁不画分隔线（span 为网格的列数，列表为 1） */
    protected abstract boolean isLast(int position, int count, int span);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position, such as ones being removed, get no space.
        if (position != RecyclerView.NO_POSITION && !isLast(parent, position, state)) {
            setOffsets(outRect);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Draws only for attached children, skipping the same items that got no space in
            // getItemOffsets.
            if (position == RecyclerView.NO_POSITION || isLast(parent, position, state)) continue;
            drawDivider(c, child);
        }
    }

    private boolean isLast(RecyclerView parent, int position, RecyclerView.State state) {
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        return isLast(position, state.getItemCount(), span);
    }

    /**
     * Self-typed builder: color, size and sizeResId return the concrete subclass builder, so the
     * calls chain straight into its build.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        private final Context mContext;
        private int mColor;
        /**
         * Divider thickness in pixels, 1 unless set.
         */
        private int mSize = 1;

        public Builder(Context context) {
            mContext = context;
        }

        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T sizeResId(int sizeResId) {
            // Converts the dimension resource to whole pixels.
            mSize = mContext.getResources().getDimensionPixelSize(sizeResId);
            return (T) this;
        }
    }
}
