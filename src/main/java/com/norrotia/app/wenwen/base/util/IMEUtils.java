/*
 * Wrappers over the system InputMethodManager that show, hide or toggle the soft keyboard for a
 * view, for an activity's focused view or for a context, and return the manager's result.
 */
package com.norrotia.app.wenwen.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘控制类
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class IMEUtils {

    /**
     * Passes 0 as the show flags and HIDE_NOT_ALWAYS as the hide flags, so the toggle does not
     * close a keyboard opened with SHOW_FORCED, as showSoftInput opens it.
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
     * hideSoftInput.
     */
    public static boolean showSoftInput(View view) {
        InputMethodManager mgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return mgr.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Returns false without calling the manager when nothing has focus.
     */
    public static boolean showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager mgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            return mgr.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
        return false;
    }

    public static boolean hideSoftInput(View view) {
        InputMethodManager mgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the window token, so any view in the window works, not only the view being
        // typed into.
        return mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads the current focus again to get its token, and returns false when nothing has focus.
     */
    public static boolean hideSoftInput(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            return mgr.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    public static boolean isActive(Context context) {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return mgr.isActive();
    }
}
