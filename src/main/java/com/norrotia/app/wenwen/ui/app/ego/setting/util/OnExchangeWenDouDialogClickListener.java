/*
 * Declares the commit and share callbacks of the bean exchange dialog, each receiving that dialog.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.util;

import android.support.v7.app.AppCompatDialog;

public interface OnExchangeWenDouDialogClickListener {
    void onCommitClick(AppCompatDialog dialog);
    void onShareClick(AppCompatDialog dialog);
}
