/*
 * Draws a horizontal divider under each item of a vertical list or grid, leaving out the final
 * row. It reserves mSize pixels at each item's bottom and fills that strip with the paint color.
 */
package com.norrotia.app.wenwen.library.view.widget.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 水平分隔线（竖直列表、网格的行间距）：在每一项下方（最后一项、网格布局时最后一行除外）留出 size 像素并画成 color 色。
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffsets(Rect outRect) {
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    protected void drawDivider(Canvas c, View child) {
        // Adds translationY so the divider follows an item while it animates.
        int top = child.getBottom() + (int) child.getTranslationY();
        c.drawRect(child.getLeft(), top, child.getRight(), top + mSize, mPaint);
    }

    @Override
    protected boolean isLast(int position, int count, int span) {
        // Skips the whole final row. With count 7 and span 3, (6 % 3 + 1) = 1, so only position 6
        // is last. With count 6, positions 3 to 5 are last. With span 1, only count - 1 is.
        return position >= count - ((count - 1) % span + 1);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
