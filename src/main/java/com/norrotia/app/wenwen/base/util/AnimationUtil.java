/*
 * Builds view animations: a fade-in, a three-stage side-to-side swing, and slides between a view's
 * place and one view-height below it. The fade and the swing stages are kept in static fields that
 * each call overwrites, so clear() cancels and destroy() forgets only the most recently created
 * ones. The swing drives itself through its own listeners: each stage, on its first repeat, clears
 * the view and starts the next stage. Only the last stage reports to the caller's listener.
 */
package com.norrotia.app.wenwen.base.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.norrotia.app.wenwen.widget.animation.RotateLeftRightAnimation;

/**
 * 动画工具类
 */
public class AnimationUtil {

    /**
     * Holds 22, the swing amplitude: stage one goes from 0 to it, stage two from it to its
     * negative, and stage three from the negative back to 0.
     */
    private static final float M_30_F = 22F;
    private static final float M_310_F = 310f;
    private static Animation mAnimation1, mAnimation2, mAnimation3;
    private static AlphaAnimation mAlphaAnimation;

    /**
     * Fades from fully transparent to opaque over time ms. The animation is attached with
     * setAnimation rather than started, and the fade begins when the view next draws. With
     * fill-after off, the view then stays at its normal full opacity.
     */
    public static Animation slowIn(View mView, long time) {
        mAlphaAnimation = new AlphaAnimation(0, 1f);
        mAlphaAnimation.setDuration(time);
        mAlphaAnimation.setRepeatCount(0);
        mAlphaAnimation.setFillAfter(false);
        mView.setAnimation(mAlphaAnimation);
        mView.setVisibility(View.VISIBLE);
        return mAlphaAnimation;
    }

    /**
     * The pivot is the view's centre as measured now; a view not yet laid out has width and height
     * 0, so its pivot falls at the top-left corner. For time = 100 the swing goes from 0 to 22 in
     * 100 ms, from 22 to -22 in 200 ms, and from -22 to 0 in 100 ms, 400 ms in all. The returned
     * animation is only stage one.
     */
    public static Animation leftAndRight(final View mView, final long time, final Animation.AnimationListener finisheven) {
        final float centerX = mView.getWidth() / 2f;
        final float centerY = mView.getHeight() / 2f;
        mAnimation1 = new RotateLeftRightAnimation(0, M_30_F, centerX, centerY, M_310_F, false);
        mAnimation1.setDuration(time);
        // One reversed repeat is set only so that onAnimationRepeat fires at the peak; the next
        // stage replaces the reverse pass.
        mAnimation1.setRepeatCount(1);
        mAnimation1.setRepeatMode(Animation.REVERSE);
        mAnimation1.setFillAfter(true);
        LinearInterpolator mLinearInterpolator = new LinearInterpolator();
        mAnimation1.setInterpolator(mLinearInterpolator);
        mAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Stops stage one before it plays back in reverse, so stage two starts from the 22
                // that stage one just reached.
                mView.clearAnimation();
                mAnimation2 = new RotateLeftRightAnimation(M_30_F, -M_30_F, centerX, centerY, M_310_F, false);
                // Twice as long because it covers twice the angle, 44 instead of 22, at the same
                // speed.
                mAnimation2.setDuration(time * 2);
                mAnimation2.setRepeatCount(1);
                mAnimation2.setFillAfter(true);
                mAnimation2.setRepeatMode(Animation.REVERSE);
                mAnimation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        mView.clearAnimation();
                        mAnimation3 = new RotateLeftRightAnimation(-M_30_F, 0, centerX, centerY, M_310_F, false);
                        mAnimation3.setDuration(time);
                        mAnimation3.setRepeatCount(0);
                        mAnimation3.setFillAfter(true);
                        mAnimation3.setRepeatMode(Animation.REVERSE);
                        mAnimation3.setAnimationListener(finisheven);
                        mView.startAnimation(mAnimation3);
                    }
                });
                mView.startAnimation(mAnimation2);
            }
        });
        mView.startAnimation(mAnimation1);
        return mAnimation1;
    }

    public static void clear() {
        if (mAlphaAnimation != null) {
            mAlphaAnimation.cancel();
        }
        if (mAnimation3 != null) {
            mAnimation3.cancel();
        }
        if (mAnimation2 != null) {
            mAnimation2.cancel();
        }
        if (mAnimation1 != null) {
            mAnimation1.cancel();
        }
    }

    /**
     * Drops the references without cancelling them; animations still running keep running.
     */
    public static void destroy() {
        mAlphaAnimation = null;
        mAnimation1 = null;
        mAnimation2 = null;
        mAnimation3 = null;
    }

    /**
     * 屏幕下方移动动画
     */
    public static TranslateAnimation moveToViewBottom(Long durationMillis) {
        // Moves the view from its place down by one of its own heights, taking 500 ms when the
        // duration is null.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(null == durationMillis ? 500 : durationMillis);
        return mHiddenAction;
    }

    /**
     * 控件位置移动动画
     */
    public static TranslateAnimation moveToViewLocation(Long durationMillis) {
        // The reverse of moveToViewBottom: starts one view-height below and slides up into place,
        // also taking 500 ms when the duration is null.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(null == durationMillis ? 500 : durationMillis);
        return mHiddenAction;
    }
}
