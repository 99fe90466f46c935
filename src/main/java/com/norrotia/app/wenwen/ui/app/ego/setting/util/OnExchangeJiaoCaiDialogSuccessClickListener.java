/*
 * Declares the commit and share callbacks shared by both textbook exchange success dialogs.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.util;

import android.support.v7.app.AppCompatDialog;

public interface OnExchangeJiaoCaiDialogSuccessClickListener {
    void onCommitClick(AppCompatDialog dialog);
    void onShareClick(AppCompatDialog dialog);
}
