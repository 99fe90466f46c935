/*
 * Builds a top notification bar in code and shows it over an activity's window. The constructor
 * builds the view tree, the chained setters fill it, and show adds it to the decor view and posts
 * its own removal. Every bar carries the same view tag, which is how show finds and removes a bar
 * left by any earlier Alerter in that window. hide is reached both from a click and from the
 * delayed timer, and does nothing once the bar has no parent.
 */
package com.norrotia.app.wenwen.library.view.widget.alerter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部提示条：图标 + 标题 + 内容，加在 Activity 的 DecorView 顶部，显示 duration 毫秒后移除。
 * 同一 Activity 再次 show 时先移除上一条。点击提示条立即关闭。
 */
public class Alerter {

    /**
     * Shared by all instances, so one bar can find another in the decor.
     */
    private static final Object TAG = "Alerter";

    private final Activity mActivity;
    private final LinearLayout mLayout;
    private final ImageView mIcon;
    private final TextView mTitle, mText;
    private long mDuration = 3000;

    private Alerter(Activity activity) {
        mActivity = activity;
        float d = activity.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, e.g. 48 at density 3. It is reused for the outer padding and for the
        // gap between the icon and the texts.
        int pad = (int) (16 * d);
        mLayout = new LinearLayout(activity);
        mLayout.setTag(TAG);
        mLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Extra top padding equal to the status bar height keeps the text below the status bar,
        // since the bar is placed at the very top of the decor.
        mLayout.setPadding(pad, pad + statusBarHeight(activity), pad, pad);
        mIcon = new ImageView(activity);
        // Hidden until setIcon is called, so a bar without an icon leaves no empty gap.
        mIcon.setVisibility(View.GONE);
        mLayout.addView(mIcon, new LinearLayout.LayoutParams((int) (24 * d), (int) (24 * d)));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        mTitle = new TextView(activity);
        mTitle.setTextColor(0xFFFFFFFF);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mText = new TextView(activity);
        mText.setTextColor(0xFFFFFFFF);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        texts.addView(mTitle);
        texts.addView(mText);
        mLayout.addView(texts);
        mLayout.setOnClickListener(v -> hide());
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public Alerter setText(String text) {
        mText.setText(text);
        return this;
    }

    public Alerter setIcon(int iconRes) {
        mIcon.setImageResource(iconRes);
        mIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        mLayout.setBackgroundColor(ContextCompat.getColor(mActivity, colorRes));
        return this;
    }

    public Alerter setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public void show() {
        // A finishing activity gets no bar.
        if (mActivity.isFinishing()) return;
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        View old = decor.findViewWithTag(TAG);
        if (old != null) decor.removeView(old);
        decor.addView(mLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mLayout.startAnimation(AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in));
        // Removal is scheduled on the bar's own view after mDuration milliseconds, 3000 by
        // default.
        mLayout.postDelayed(this::hide, mDuration);
    }

    private void hide() {
        ViewGroup parent = (ViewGroup) mLayout.getParent();
        if (parent != null) parent.removeView(mLayout);
    }

    private static int statusBarHeight(Activity activity) {
        // Looks up the platform's status bar dimension by name; returns 0 when it isn't found.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
