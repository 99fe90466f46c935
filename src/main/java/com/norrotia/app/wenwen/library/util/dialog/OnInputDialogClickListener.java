/*
 * Receives dismiss, cancel and commit events from InputDialogUtil; commit also carries the field's
 * text.
 */
package com.norrotia.app.wenwen.library.util.dialog;

import android.support.v7.app.AppCompatDialog;

public interface OnInputDialogClickListener {

    void onDismiss(AppCompatDialog mAlertDialog);

    void onCancel(AppCompatDialog mAlertDialog);

    void onCommit(AppCompatDialog mAlertDialog, String value);

}
