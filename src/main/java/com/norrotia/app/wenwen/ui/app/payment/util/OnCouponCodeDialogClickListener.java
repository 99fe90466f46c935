/*
 * Callbacks for the coupon-code dialog. PaymentDialogUtil calls commit only with trimmed,
 * non-empty text; cancel and dismiss pass only the dialog.
 */
package com.norrotia.app.wenwen.ui.app.payment.util;

import android.support.v7.app.AppCompatDialog;

/**
 * Describe: 带有邀请码的dialog点击监听
 *
 */

public interface OnCouponCodeDialogClickListener {

    void onCommitClick(final AppCompatDialog mAppCompatDialog, final String couponCode);

    void onCancelClick(final AppCompatDialog mAppCompatDialog);

    void onDismiss(final AppCompatDialog mAppCompatDialog);

}
