/*
 * Declares the three click callbacks of the textbook exchange dialog, each receiving that dialog.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.util;

import android.support.v7.app.AppCompatDialog;

public interface OnExchangeJiaoCaiDialogClickListener {
    void onCancelClick(AppCompatDialog dialog);
    void onCommitClick(AppCompatDialog dialog);
    void onDuihuanCoilingClick(AppCompatDialog dialog);
}
