/*
 * Draws a green line up to the progress ratio, then the percentage text, then a grey line to the
 * right edge, so the text slides along as progress grows. The measured height is the text height
 * plus vertical padding.
 */
package com.norrotia.app.wenwen.library.view.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带数字的水平进度条：已完成部分、百分比文字、未完成部分依次排成一行。
 */
public class NumberProgressBar extends View {

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mMax = 100;
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mReachedPaint.setColor(0xFF2EB872);
        mUnreachedPaint.setColor(0xFFCCCCCC);
        mTextPaint.setColor(0xFF2EB872);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (mTextPaint.descent() - mTextPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clamped to 0..1, and a max of 0 or less draws 0%; the text is truncated, so 999 of 1000
        // shows 99%.
        float ratio = mMax > 0 ? Math.max(0f, Math.min(1f, mProgress / (float) mMax)) : 0f;
        String text = (int) (ratio * 100) + "%";
        float textWidth = mTextPaint.measureText(text);
        float gap = 3 * mDensity, bar = 2 * mDensity;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        // Keeps the text and its two gaps inside the bar; width 200, text 20 px, gap 3 px and
        // ratio 0.5 give textStart 87, text at 90 and grey from 113.
        float textStart = left + (right - left - textWidth - 2 * gap) * ratio;
        // Skipped at 0%, and the grey part is likewise skipped at 100%, where it would start at
        // the right edge.
        if (textStart > left) canvas.drawRect(left, cy - bar / 2, textStart, cy + bar / 2, mReachedPaint);
        // Half of descent+ascent is subtracted (ascent is negative), which centres the glyphs
        // vertically on cy.
        canvas.drawText(text, textStart + gap, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + 2 * gap;
        if (unreachedStart < right) canvas.drawRect(unreachedStart, cy - bar / 2, right, cy + bar / 2, mUnreachedPaint);
    }
}
