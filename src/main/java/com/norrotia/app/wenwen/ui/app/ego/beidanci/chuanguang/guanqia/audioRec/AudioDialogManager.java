/*
 * Shows and removes a small dialog with a microphone icon and a recording hint. Only one dialog is
 * held at a time. Showing a new one first dismisses the previous one, and dismissDialog clears the
 * reference so that repeated calls do no harm.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.audioRec;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * 按住录音时显示的提示框
 */
public class AudioDialogManager {

    private final Activity mActivity;
    private Dialog mDialog;

    public AudioDialogManager(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void showRecorderingDialog() {
        // Dismisses any earlier dialog first, so a repeated show never leaves one on screen with
        // nothing left to close it.
        dismissDialog();
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView mTipsView = new TextView(mActivity);
        // 24dp padding converted to pixels; density 3 gives 72px.
        int padding = (int) (24 * mActivity.getResources().getDisplayMetrics().density);
        mTipsView.setPadding(padding, padding, padding, padding);
        mTipsView.setGravity(Gravity.CENTER);
        mTipsView.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_btn_speak_now, 0, 0);
        mTipsView.setText("正在录音, 松开手指结束");
        mDialog.setContentView(mTipsView);
        mDialog.show();
    }

    /**
     * 没有显示时什么也不做
     */
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
