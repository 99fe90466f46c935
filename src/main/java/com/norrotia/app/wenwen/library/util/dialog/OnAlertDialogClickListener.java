/*
 * Receives dismiss, cancel and commit events from AlertDialogUtil's dialogs, each with the dialog
 * involved.
 */
package com.norrotia.app.wenwen.library.util.dialog;

import android.support.v7.app.AlertDialog;

/**
 * 自定义AlertDialog回调
 */
public interface OnAlertDialogClickListener {

    void onDismiss(AlertDialog mAlertDialog);

    void onCancel(AlertDialog mAlertDialog);

    void onCommit(AlertDialog mAlertDialog);

}
