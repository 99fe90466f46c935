/*
 * Animates three dots by redrawing itself: each onDraw computes the dot scales from time elapsed
 * since mStartTime. While visible, it schedules the next frame about 16 ms later.
 */
package com.norrotia.app.wenwen.library.view.widget.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中指示器：三个圆点依次放大缩小，show 显示并开始动画，hide 隐藏并停止。
 */
public class AVLoadingIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mStartTime;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFF2EB872);
        mStartTime = System.currentTimeMillis();
    }

    public void show() {
        mStartTime = System.currentTimeMillis();
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splitting the width into sixths puts the dot centres at 1/6, 3/6 and 5/6 of the width.
        float space = getWidth() / 6f;
        float radius = Math.min(space, getHeight() / 2f) * 0.8f;
        long elapsed = System.currentTimeMillis() - mStartTime;
        for (int i = 0; i < 3; i++) {
            // The cycle is 750 ms, with each dot offset from the previous one by 120 ms, and the
            // scale runs from 0.2 to 1.0. Example: at elapsed 0, dot 0 has phase 0 and scale 1.0.
            double phase = ((elapsed + i * 120) % 750) / 750.0 * 2 * Math.PI;
            float scale = (float) (0.6 + 0.4 * Math.cos(phase));
            canvas.drawCircle(space * (1 + 2 * i), getHeight() / 2f, radius * scale, mPaint);
        }
        // The frame loop stops once the view is hidden; show restarts it by resetting the start
        // time and invalidating.
        if (getVisibility() == VISIBLE) postInvalidateDelayed(16);
    }
}
