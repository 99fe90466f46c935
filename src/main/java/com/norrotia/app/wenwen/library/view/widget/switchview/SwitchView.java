/*
 * A self-drawn toggle whose only state is mOpened. Clicks go through setOpened and then notify the
 * listener, and onDraw derives all geometry from the view's height.
 */
package com.norrotia.app.wenwen.library.view.widget.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：胶囊形轨道（开为绿色、关为灰色）和白色圆形滑块。点击切换状态并回调
 * {@link OnStateChangedListener}；setOpened 只改变显示状态，不回调。
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    private OnStateChangedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> {
            // The state flips before the callback, so the listener always sees the new value.
            setOpened(!mOpened);
            if (mListener == null) return;
            if (mOpened) mListener.toggleToOn(this);
            else mListener.toggleToOff(this);
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // 48x28dp is the preferred size, and resolveSize lets an exact or smaller at-most spec
        // override it.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mOpened ? 0xFF2EB872 : 0xFFCCCCCC);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The thumb radius is 92% of half the height, leaving a rim; height 28 gives r=14 and a
        // thumb of about 11.8 centred 14 px from either end.
        canvas.drawCircle(mOpened ? w - r : r, r, r - h * 0.08f, mPaint);
    }
}
