/*
 * Draws a corner label: a filled triangle over the top-right half of the view, with the text
 * rotated 45 degrees inside it. super.onDraw is not called, so TextView's normal text drawing is
 * replaced.
 */
package com.norrotia.app.wenwen.library.view.widget.labelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 角标：在控件右上角画一个 bgColor 色的三角形，文字（android:text）沿对角线斜着写在三角形里。
 */
public class LabelView extends TextView {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default background is green; setBgColor replaces it and redraws.
        mBgPaint.setColor(0xFF4CAF50);
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        mPath.reset();
        // The triangle (0,0), (w,0), (w,h) is the half above the diagonal from the top-left corner
        // to the bottom-right corner.
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mBgPaint);
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        // Rotating about the centre lines the text up with the diagonal.
        canvas.rotate(45, w / 2f, h / 2f);
        // Subtracting (ascent+descent)/2 centres the glyphs on the baseline point, and the 0.15h
        // shift moves them toward the triangle's corner; for example, at h 100 the text rises by
        // 15 px.
        canvas.drawText(getText().toString(), w / 2f, h / 2f - h * 0.15f - (paint.ascent() + paint.descent()) / 2, paint);
        canvas.restore();
    }
}
