/*
 * Draws a vertical divider to the right of each item of a horizontal list or grid, reserving mSize
 * pixels on the right and filling that strip with the paint color.
 */
package com.norrotia.app.wenwen.library.view.widget.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 竖直分隔线（横向列表、网格的列间距）：在每一项右侧（最后一项、网格布局时每行最后一列除外）留出 size 像素并画成 color 色。
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffsets(Rect outRect) {
        outRect.set(0, 0, mSize, 0);
    }

    @Override
    protected void drawDivider(Canvas c, View child) {
        // Adds translationX so the divider follows an item while it animates.
        int left = child.getRight() + (int) child.getTranslationX();
        c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
    }

    @Override
    protected boolean isLast(int position, int count, int span) {
        // Skips the very last item and, in a grid, the last column: with span 3, positions 2, 5, 8
        // and so on.
        return position == count - 1 || (span > 1 && position % span == span - 1);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
