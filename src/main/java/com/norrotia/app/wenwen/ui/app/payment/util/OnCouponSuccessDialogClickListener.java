/*
 * Callbacks for the dialog shown after a successful redemption, covering its confirm button and
 * its dismissal, each given that dialog.
 */
package com.norrotia.app.wenwen.ui.app.payment.util;

import android.support.v7.app.AppCompatDialog;

/**
 * Describe: 兑换成功后的点击监听
 *
 */

public interface OnCouponSuccessDialogClickListener {

    void onCommitClick(final AppCompatDialog mAppCompatDialog);

    void onDismiss(final AppCompatDialog mAppCompatDialog);

}
