/*
 * Shows a single reward popup at a time and keeps it in a static field so later calls can dismiss
 * it. showReWardDialog first closes any dialog still showing. It then builds the content view and
 * sizes the window to a share of the screen width. Finally it shows the dialog, but only when the
 * popup type is "popup". The optional listener gets the commit click and the dismiss event.
 * Without a listener, the commit button simply closes the dialog.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.util;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.PopupDataDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

public class ReWardDialogUtil {
    private static final String TAG = "ReWardDialogUtil";
    private static WindowManager mWindowManager;
    private static Point mPoint;
    /**
     * The one dialog managed here; a new call replaces it, and dismissReWardDialog acts on
     * whatever it currently holds.
     */
    private static AppCompatDialog mExchangeCouponCodeDialog;

    public static void showReWardDialog(Context mContext, MessagePopupDTO mReWardDataDTO, OnReWardDialogClickListener mClickListener) {
        // Nothing is shown, and an existing dialog is left open, when the DTO or its data is null.
        if (mReWardDataDTO == null || mReWardDataDTO.data == null) return;
        // Closing the previous dialog first keeps at most one reward dialog on screen.
        dismissReWardDialog();

        /** 当需要弹框时才做显示 **/
        if (StringUtils.equals(mReWardDataDTO.type, "popup")) {
            mExchangeCouponCodeDialog = new AppCompatDialog(mContext);
            mExchangeCouponCodeDialog.setContentView(getReWardDialogView(mContext, mReWardDataDTO.data, mClickListener));
            mExchangeCouponCodeDialog.setCanceledOnTouchOutside(false);
            //获取对话框所在的窗体
            Window mWindow = mExchangeCouponCodeDialog.getWindow();
            //设置背景
            mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
            //去除边框
            mWindow.getDecorView().setPadding(0, 0, 0, 0);

            // The display size is read on every show, so the width follows the current screen.
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            mPoint = new Point();
            mWindowManager.getDefaultDisplay().getSize(mPoint);
            //获取对话框当前的参数值
            WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
            //宽度为显示器的0.8倍
            mLayoutParams.width = (int) (0.8 * mPoint.x);
            mWindow.setAttributes(mLayoutParams);

            if (mClickListener != null) {
                // The dismiss event reaches the listener however the dialog closes, whether by
                // commit, back key or dismissReWardDialog.
                mExchangeCouponCodeDialog.setOnDismissListener(dialog ->
                        mClickListener.onDismiss((AppCompatDialog) dialog));
            }
            try {
                // A failure while showing is logged rather than thrown, so the caller carries on.
                mExchangeCouponCodeDialog.show();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    public static void showReWardDialog(Context mContext, MessagePopupDTO mReWardDataDTO) {
        showReWardDialog(mContext, mReWardDataDTO, null);
    }

    public static void dismissReWardDialog() {
        // Does nothing if no dialog was ever created or it is already hidden; the field keeps its
        // reference after dismissal.
        if (mExchangeCouponCodeDialog != null && mExchangeCouponCodeDialog.isShowing()) {
            try {
                mExchangeCouponCodeDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 得到自定义的view
     */
    private static View getReWardDialogView(Context mContext, PopupDataDTO mReWardDataDTO, OnReWardDialogClickListener mClickListener) {

        //使用layoutInflater来加载dialog_reward_success_layout布局
        View mInviteCodeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reward_success_layout, null);

        // The layout must contain these ids; content fills the value text and title fills the
        // heading.
        TextView mWenDouValue = mInviteCodeView.findViewById(R.id.m_wendou_value);
        TextView mTitle = mInviteCodeView.findViewById(R.id.m_title);

        mWenDouValue.setText(mReWardDataDTO.content);
        mTitle.setText(mReWardDataDTO.title);

        Button mCommitBtn = mInviteCodeView.findViewById(R.id.m_commit_btn);
        mCommitBtn.setOnClickListener(v -> {
            if (mClickListener != null) {
                // The click handler reads the static field when clicked, so it receives the dialog
                // currently held here. With a listener present, closing the dialog is the
                // listener's job.
                mClickListener.onCommitClick(mExchangeCouponCodeDialog);
            } else {
                dismissReWardDialog();
            }

        });

        return mInviteCodeView;
    }
}
