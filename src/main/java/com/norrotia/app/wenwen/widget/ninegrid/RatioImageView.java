/*
 * ImageView for grid cells that makes itself square from an exact width and tints while pressed.
 */
package com.norrotia.app.wenwen.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 九宫格里的图片：高度未指定时按宽度取相同高度（正方形），按下时变暗。
 */
public class RatioImageView extends ImageView {

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact width of 92 with a loose height turns the height spec into an exact 92; an
        // exact height is kept as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            heightMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on each state change, so the tint follows the press and lifts on release.
        if (isPressed()) setColorFilter(0x55000000);
        else clearColorFilter();
    }
}
