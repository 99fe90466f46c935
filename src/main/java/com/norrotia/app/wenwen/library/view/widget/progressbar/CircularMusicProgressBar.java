/*
 * Draws the image clipped to a circle, then a grey ring over it, then a green arc whose sweep
 * follows the stored percentage. onSizeChanged precomputes the ring bounds and the clip circle,
 * and onDraw reuses them.
 */
package com.norrotia.app.wenwen.library.view.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片外加一圈进度：图片裁成圆形，外圈灰色圆环上从顶部顺时针画出 value%（0-100）的进度弧。
 */
public class CircularMusicProgressBar extends ImageView {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final RectF mOval = new RectF();
    private float mValue;

    public CircularMusicProgressBar(Context context) {
        this(context, null);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(0xFFE0E0E0);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFF2EB872);
    }

    /**
     * @param value 进度百分比 0-100
     */
    public void setValue(float value) {
        // Out-of-range input is clamped, so 150 draws a full ring and -5 draws no arc.
        mValue = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = mRingPaint.getStrokeWidth();
        float radius = Math.min(w, h) / 2f;
        // Inset by half the stroke so the ring stays inside the view; w=200, h=100 and stroke 4
        // give radius 50 and a box from (52,2) to (148,98).
        mOval.set(w / 2f - radius + stroke / 2, h / 2f - radius + stroke / 2, w / 2f + radius - stroke / 2, h / 2f + radius - stroke / 2);
        mClipPath.reset();
        // The clip ends 1.5 strokes inside the outer edge, which leaves a half-stroke gap before
        // the ring's inner edge (44 against 46 in the example).
        mClipPath.addCircle(w / 2f, h / 2f, radius - stroke * 1.5f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the clip to the image only, so the ring and arc drawn next are not
        // cut.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawOval(mOval, mRingPaint);
        // -90 starts the arc at the top; a value of 25 sweeps 90 degrees clockwise.
        canvas.drawArc(mOval, -90, 360 * mValue / 100f, false, mArcPaint);
    }
}
