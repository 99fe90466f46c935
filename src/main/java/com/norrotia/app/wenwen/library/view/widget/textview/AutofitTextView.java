/*
 * Single-line text view that shrinks its font until the text fits its width. The size set by the
 * layout is saved once at construction and used as the upper bound. Every text change and every
 * width change calls refitText. refitText measures with a separate paint copy and then applies the
 * chosen size in pixels.
 */
package com.norrotia.app.wenwen.library.view.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 自动缩小字号的单行文本：文字在可用宽度内放不下时，从布局设置的字号逐步缩小（最小 8sp）直到放下。
 */
public class AutofitTextView extends AppCompatTextView {

    private float mMaxTextSize;
    private final TextPaint mMeasurePaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured only here, so refitText always starts from the construction-time size; later
        // size changes, including its own super.setTextSize calls, never raise or lower this
        // bound.
        mMaxTextSize = getTextSize();
        setSingleLine();
    }

    private void refitText(int width) {
        if (mMaxTextSize == 0 || width <= 0) return; // 父类构造期间或尚未测量
        float available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // 8sp converted to pixels with the font scale; for example, scaledDensity 3 gives a floor
        // of 24px.
        float minSize = 8 * getResources().getDisplayMetrics().scaledDensity;
        float size = mMaxTextSize;
        mMeasurePaint.set(getPaint());
        String text = getText().toString();
        // Steps down one pixel at a time from the maximum and stops at the first size whose
        // measured width fits the space inside the compound padding; if no size fits, the loop
        // ends at or just below minSize.
        while (size > minSize) {
            mMeasurePaint.setTextSize(size);
            if (mMeasurePaint.measureText(text) <= available) break;
            size -= 1;
        }
        // The max handles integer steps that overshoot the floor. For example, with minSize 21 and
        // a start of 42.5, the loop stops at 20.5, which is raised to 21.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change in height alone leaves the available width the same, so there is no refit.
        if (w != oldw) refitText(w);
    }
}
