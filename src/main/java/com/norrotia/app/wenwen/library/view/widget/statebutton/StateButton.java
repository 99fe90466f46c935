/*
 * A Button whose background becomes a pressed/normal StateListDrawable built from two
 * GradientDrawables, rebuilt on each colour change. The two drawables persist across calls, so
 * colours and corner radii set at different times combine.
 */
package com.norrotia.app.wenwen.library.view.widget.statebutton;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按状态变色的按钮：背景为圆角色块，普通、按下两种颜色和四角圆角半径可在代码里设置。
 * 布局里用纯色 android:background 时以它为普通颜色；其它背景在首次设置颜色前保持不变
 * （此时 setRadius 只改布局里 shape 背景的圆角）。
 */
public class StateButton extends Button {

    private final GradientDrawable mNormal = new GradientDrawable();
    private final GradientDrawable mPressed = new GradientDrawable();
    /**
     * Until a pressed colour is set, the pressed drawable copies the normal colour, so pressing
     * shows no change.
     */
    private boolean mPressedSet;
    /**
     * True once the state list is installed; before that, setRadius edits the layout's own
     * background instead.
     */
    private boolean mApplied;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The superclass has already applied the XML or style background here, so this is the
        // colour from the layout.
        if (getBackground() instanceof ColorDrawable) {
            setNormalBackgroundColor(((ColorDrawable) getBackground()).getColor());
        }
    }

    public void setNormalBackgroundColor(int color) {
        mNormal.setColor(color);
        if (!mPressedSet) mPressed.setColor(color);
        applyBackground();
    }

    public void setPressedBackgroundColor(int color) {
        mPressed.setColor(color);
        mPressedSet = true;
        applyBackground();
    }

    /**
     * @param radii 左上、右上、右下、左下四个角各两个半径（x, y），共 8 个
     */
    public void setRadius(float[] radii) {
        mNormal.setCornerRadii(radii);
        mPressed.setCornerRadii(radii);
        if (mApplied) {
            applyBackground();
        } else if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setCornerRadii(radii);
        }
    }

    private void applyBackground() {
        StateListDrawable background = new StateListDrawable();
        // The pressed entry must come first, because a StateListDrawable uses the first match and
        // the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, mPressed);
        background.addState(new int[]{}, mNormal);
        setBackground(background);
        mApplied = true;
    }
}
