/*
 * Callbacks for the reward dialog's commit button and for its dismissal.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.util;

import android.support.v7.app.AppCompatDialog;

public interface OnReWardDialogClickListener {

    void onCommitClick(AppCompatDialog mExchangeCouponCodeDialog);

    void onDismiss(AppCompatDialog dialog);

}
