/*
 * Picks the enter or exit animation resource for an alert from its gravity, where bottom alerts
 * slide and centred alerts fade.
 */
package com.norrotia.app.wenwen.library.view.widget.alertview;

import android.view.Gravity;

import com.norrotia.app.wenwen.library.R;

public class AlertAnimateUtil {

    private static final int INVALID = -1;

    static int getAnimationResource(int gravity, boolean animIn) {
        int resId;

        switch (gravity) {
            case Gravity.BOTTOM:
                resId = animIn ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;

            case Gravity.CENTER:
                resId = animIn ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;

            // The switch matches exact values, so any other gravity, including combined flags such
            // as BOTTOM with CENTER_HORIZONTAL, yields -1.
            default:
                resId = INVALID;
                break;
        }

        return resId;
    }
}
