/*
 * Builds and shows two dialogs for the payment flow: one where the user enters or edits a coupon
 * code, and one that reports a successful redemption. Each show method inflates its content view
 * and turns off cancel-on-outside-touch. It also sizes the window to 80% of the display width and
 * forwards button clicks and dismissal to the caller's listener. Both dialogs are kept in static
 * fields, so the click handlers and dismissCouponCodeDialog reach the most recently shown
 * instance, and each show call replaces the stored reference.
 */
package com.norrotia.app.wenwen.ui.app.payment.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.data.dto.payment.CouponCodeResultDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * Describe: 支付dialog工具类
 *
 */

public class PaymentDialogUtil {

    /**
     * The display size and window manager are fetched again on every show call; the static fields
     * only hold the latest values.
     */
    private static Point mPoint;
    private static WindowManager mWindowManager;
    /**
     * Latest coupon-code dialog. Its click and dismiss handlers read this field when they fire,
     * not when they are created, so they report whichever dialog was shown last.
     */
    private static AppCompatDialog mCouponCodeDialog;
    private static AppCompatDialog mExchangeCouponCodeDialog;

    /**显示邀请码的dialog*/
    public static void showCouponCodeDialog(final Context mContext, final String inviteCode, final OnCouponCodeDialogClickListener mOnClickListener){
        mCouponCodeDialog = new AppCompatDialog(mContext);
        // The content view's button handlers read mCouponCodeDialog at click time, so they see the
        // dialog assigned just above.
        mCouponCodeDialog.setContentView(getCouponCodeView(mContext, inviteCode, mOnClickListener));
        mCouponCodeDialog.setCanceledOnTouchOutside(false);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        Window mWindow = mCouponCodeDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        // Clearing the decor view's padding lets the background drawable reach the window edges.
        mWindow.getDecorView().setPadding(0,0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // The width is 80% of the display width, truncated to int; for example, a display 1080
        // pixels wide gives 864.
        attributes.width = (int)(mPoint.x * 0.8);
        mWindow.setAttributes(attributes);
        mCouponCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A null listener is allowed, and every callback in this class is skipped when it
                // is null.
                if(mOnClickListener != null){
                    mOnClickListener.onDismiss(mCouponCodeDialog);
                }
            }
        });
        mCouponCodeDialog.show();
    }

    /**
     * Does nothing if no coupon-code dialog has been created yet.
     */
    public static void dismissCouponCodeDialog(){
        if(mCouponCodeDialog != null){
            mCouponCodeDialog.dismiss();
        }
    }

    /**兑换成功后的弹出框提示*/
    public static void showExchageCouponCodeSuccessDialog(final Context mContext, final CouponCodeResultDTO mCouponCodeResultDTO,
                                                          final OnCouponSuccessDialogClickListener mOnClickListener){
        // The setup mirrors showCouponCodeDialog; only the layout, the stored field and the
        // listener type differ.
        mExchangeCouponCodeDialog = new AppCompatDialog(mContext);
        mExchangeCouponCodeDialog.setContentView(getCouponCodeSuccessView(mContext, mCouponCodeResultDTO, mOnClickListener));
        mExchangeCouponCodeDialog.setCanceledOnTouchOutside(false);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        Window mWindow = mExchangeCouponCodeDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0,0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = (int)(mPoint.x * 0.8);
        mWindow.setAttributes(attributes);
        mExchangeCouponCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mOnClickListener != null){
                    mOnClickListener.onDismiss(mExchangeCouponCodeDialog);
                }
            }
        });
        mExchangeCouponCodeDialog.show();
    }

    /**
     * Fills the success layout with the result's coupon string. The DTO is dereferenced directly,
     * so it must not be null.
     */
    private static View getCouponCodeSuccessView(final Context mContext, final CouponCodeResultDTO mCouponCodeResultDTO,
                                            final OnCouponSuccessDialogClickListener mOnClickListener) {
        View mInviteCodeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_wendou_success_layout, null);
        TextView mWenDouValue = (TextView) mInviteCodeView.findViewById(R.id.m_wendou_value);
        mWenDouValue.setText(mCouponCodeResultDTO.getCouponString());
        Button mCommitBtn = (Button) mInviteCodeView.findViewById(R.id.m_commit_btn);
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    // The confirm button only notifies the listener with the stored success dialog
                    // and does not dismiss it; closing is left to the caller.
                    mOnClickListener.onCommitClick(mExchangeCouponCodeDialog);
                }
            }
        });
        return mInviteCodeView;
    }

    /**
     * Prefills the edit text with the given invite code, which the user may change before
     * redeeming.
     */
    private static View getCouponCodeView(Context mContext, final String inviteCode, final OnCouponCodeDialogClickListener mOnClickListener) {
        View mInviteCodeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_invite_code_layout, null);
        final EditText mInviteCode = (EditText) mInviteCodeView.findViewById(R.id.m_yaoqingma);
        Button mDuihuanBtn = (Button) mInviteCodeView.findViewById(R.id.m_duihuan_btn);
        Button mSkipBtn = (Button) mInviteCodeView.findViewById(R.id.m_skip_btn);
        mInviteCode.setText(inviteCode);
        mSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    // Skip only notifies the listener; the dialog stays open unless the listener
                    // dismisses it.
                    mOnClickListener.onCancelClick(mCouponCodeDialog);
                }
            }
        });
        mDuihuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the emptiness check and again before the callback. If
                // the trimmed text is empty, a toast saying the invite code must not be empty
                // appears, even when the listener is null.
                if(StringUtils.isEmpty(StringUtils.trim(mInviteCode.getText().toString()))){
                    ToastUtil.show("邀请码不能为空");
                } else if(mOnClickListener != null){
                    mOnClickListener.onCommitClick(mCouponCodeDialog, StringUtils.trim(mInviteCode.getText().toString()));
                }
            }
        });
        return mInviteCodeView;
    }
}
