/*
 * Keeps at most one loading dialog: each show() cancels any dialog still held, then creates and
 * shows a new non-cancelable ProcessingDialog, and hide() dismisses it and forgets it.
 */
package com.norrotia.app.wenwen.base.util;

import android.content.Context;

import com.norrotia.app.wenwen.widget.dialog.ProcessingDialog;

/**
 * 通用加载框
 */
public class ProcessDialogUtil {

    /**
     * Null when nothing is shown; every show overload and hide() read and replace it without any
     * locking.
     */
    private static ProcessingDialog progressDialog;

    /**
     * 无标题，无法取消
     *
     * @param context          上下文
     */
    public static void show(Context context) {
        // Without this step the older dialog would stay on screen, and with its reference
        // replaced, hide() could no longer close it.
        if (progressDialog != null)
            progressDialog.cancel();
        progressDialog = new ProcessingDialog(context, null);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * 无标题，无法取消
     *
     * @param context          上下文
     * @param isAutoDismiss    是否自动关闭
     */
    public static void show(Context context, boolean isAutoDismiss) {
        if (progressDialog != null)
            progressDialog.cancel();
        progressDialog = new ProcessingDialog(context, null, isAutoDismiss);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * 带标题，无法取消
     *
     * @param context          上下文
     * @param msg 标题内容
     */
    public static void show(Context context, String msg) {
        if (progressDialog != null)
            progressDialog.cancel();
        progressDialog = new ProcessingDialog(context, msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is held, so extra calls have no effect.
     */
    public static void hide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
