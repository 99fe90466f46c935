/*
 * Shows a short toast with the application context, so no Activity is needed.
 */
package com.norrotia.app.wenwen.base.util;

import android.widget.Toast;

/**
 * 短时提示
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
