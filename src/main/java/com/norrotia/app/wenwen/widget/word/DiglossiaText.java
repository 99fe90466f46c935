/*
 * Text view that shows a tappable icon in its right compound drawable slot and reports taps on it
 * through OnDiglossiaButtonClickListener. init picks the icon, shows it and makes the view its own
 * touch listener. onTouch then consumes touches over the icon and fires the click on release. It
 * passes all other touches to the listener that setOnTouchListener stores instead of installing.
 */
package com.norrotia.app.wenwen.widget.word;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norrotia.app.wenwen.R;

public class DiglossiaText extends AppCompatTextView implements View.OnTouchListener {
    private Drawable mDiglossiaIcon;
    private OnDiglossiaButtonClickListener mDiglossiaButtonClickListener;
    private View.OnTouchListener mOnTouchListener;

    public DiglossiaText(Context context) {
        super(context);
        init(context, null);
    }

    public DiglossiaText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public DiglossiaText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Index 2 is the right drawable, so an icon set in XML takes precedence over the default
        // one.
        mDiglossiaIcon = getCompoundDrawables()[2];
        if (mDiglossiaIcon == null) {
            mDiglossiaIcon = context.getResources().getDrawable(R.mipmap.ic_ego_walkman_sound_small);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here
        // from its intrinsic size.
        mDiglossiaIcon.setBounds(0, 0, mDiglossiaIcon.getIntrinsicWidth(), mDiglossiaIcon.getIntrinsicHeight());
        setDiglossiaIconVisible(true);
        // Goes through super so this view stays the real listener and caller listeners are only
        // chained.
        super.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isConsume = false;
        int x = (int) event.getX();
        // The hit zone is the icon's width to the left of the right padding: width 300, right
        // padding 10 and icon 40 give x > 250.
        if (mDiglossiaIcon.isVisible() && x > getWidth() - getPaddingRight() - mDiglossiaIcon.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mDiglossiaButtonClickListener != null) {
                    mDiglossiaButtonClickListener.performClick();
                }
            }
            // Returning true for ACTION_DOWN in the zone is what lets the later ACTION_UP arrive
            // here.
            isConsume = true;
        } else if (mOnTouchListener != null) {
            isConsume = mOnTouchListener.onTouch(v, event);
        }
        return isConsume;
    }

    public interface OnDiglossiaButtonClickListener {
        void performClick();
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }

    private void setDiglossiaIconVisible(boolean visible) {
        mDiglossiaIcon.setVisible(visible, false);
        final Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                visible ? mDiglossiaIcon : null,
                compoundDrawables[3]);
    }
}
