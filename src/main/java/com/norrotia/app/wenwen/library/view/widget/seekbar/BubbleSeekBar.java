/*
 * Draws a grey track, a green filled part with a round thumb at progress/max, and a pill-shaped
 * bubble above the thumb with the rounded progress. The height is fixed at 40dp plus padding, and
 * every position is derived from density in onDraw.
 */
package com.norrotia.app.wenwen.library.view.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带气泡的进度条（只显示，不拖动）：轨道、已完成部分和滑块，滑块上方的气泡里显示当前进度数值。
 */
public class BubbleSeekBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBubble = new RectF();
    private final float mDensity;
    private int mMax = 100;
    /**
     * A float, so the thumb can stop between whole numbers while the bubble shows the rounded
     * value.
     */
    private float mProgress;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mTrackPaint.setColor(0xFFE0E0E0);
        mProgressPaint.setColor(0xFF2EB872);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (40 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumb = 7 * mDensity;
        float bubbleH = 18 * mDensity;
        // Inset by two thumb radii at each end so the thumb and a short bubble still fit at 0 and
        // at max.
        float left = getPaddingLeft() + thumb * 2, right = getWidth() - getPaddingRight() - thumb * 2;
        // The track sits one thumb radius plus 2dp above the bottom padding, leaving the space
        // above for the bubble; at density 1 and height 40 this is y=31.
        float cy = getHeight() - getPaddingBottom() - thumb - 2 * mDensity;
        // Only the ratio is clamped, not the text, so 150 of 100 puts the thumb at the right end
        // with "150" in the bubble.
        float ratio = mMax > 0 ? Math.max(0f, Math.min(1f, mProgress / mMax)) : 0f;
        // At density 1, width 200 and no padding, left is 14 and right is 186, so 50 of 100 puts
        // the thumb at x=100.
        float x = left + (right - left) * ratio;
        float track = 1.5f * mDensity;
        canvas.drawRect(left, cy - track, right, cy + track, mTrackPaint);
        canvas.drawRect(left, cy - track, x, cy + track, mProgressPaint);
        canvas.drawCircle(x, cy, thumb, mProgressPaint);
        String text = String.valueOf(Math.round(mProgress));
        // At least as wide as it is tall, so short numbers get a round bubble and longer ones a
        // pill with 4dp on each side.
        float halfW = Math.max(bubbleH, mTextPaint.measureText(text) + 8 * mDensity) / 2;
        // The bubble's bottom is 4dp above the thumb top; in the example it spans y=2 to y=20.
        mBubble.set(x - halfW, cy - thumb - 4 * mDensity - bubbleH, x + halfW, cy - thumb - 4 * mDensity);
        canvas.drawRoundRect(mBubble, bubbleH / 2, bubbleH / 2, mProgressPaint);
        canvas.drawText(text, x, mBubble.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
