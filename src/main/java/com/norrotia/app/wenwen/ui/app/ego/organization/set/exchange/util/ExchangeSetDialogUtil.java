/*
 * Builds and shows the confirmation dialog for exchanging a package set. The view is inflated and
 * filled from an ExchangeSetDialogDTO, the window is sized to 80% of the display width, and both
 * buttons report to an OnExchangeSetDialogClickListener, passing the dialog itself. The most
 * recently shown dialog is kept in a static field, so dismissExchangeSetDialog can close it
 * without the caller holding a reference.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.util;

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

public class ExchangeSetDialogUtil {

    /**
     * Replaced on every showExchangeSetDialog call, so dismissExchangeSetDialog reaches only the
     * latest dialog.
     */
    private static AppCompatDialog mExchangeSetDialog;

    private static WindowManager mWindowManager;

    private static Point mPoint;

    public static void showExchangeSetDialog(Context mContext, ExchangeSetDialogDTO mSetDialogDTO, OnExchangeSetDialogClickListener mOnClickListener) {
        // Assigned before the content view is built because getExchangeJiaoCaiView reads this
        // field for the button callbacks. Building the view first would capture the previous
        // dialog or null.
        mExchangeSetDialog = new AppCompatDialog(mContext);
        mExchangeSetDialog.setContentView(getExchangeJiaoCaiView(mContext, mSetDialogDTO, mOnClickListener));
        // Only outside touches are disabled; the back key can still cancel the dialog because it
        // stays cancelable.
        mExchangeSetDialog.setCanceledOnTouchOutside(false);

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        // getSize writes the display size in pixels into mPoint; only x is used below.
        mWindowManager.getDefaultDisplay().getSize(mPoint);

        Window mWindow = mExchangeSetDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        // Clearing the decor padding lets the content span the whole window width that is set
        // below.
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // The cast truncates; a 1080 px wide display gives (int) 864.0 = 864 px.
        attributes.width = (int) (mPoint.x * 0.8);
        // The changed width takes effect only once it is written back with setAttributes.
        mWindow.setAttributes(attributes);
        mExchangeSetDialog.show();
    }

    /**
     * Does nothing before the first show, while the field is still null.
     */
    public static void dismissExchangeSetDialog() {
        if (mExchangeSetDialog != null) {
            mExchangeSetDialog.dismiss();
        }
    }

    /**
     * Inflates the layout with no parent, fills the bean count and title, shows the tips row only
     * for discounted sets, and wires both buttons to the listener.
     */
    private static View getExchangeJiaoCaiView(Context mContext, ExchangeSetDialogDTO mSetDialogDTO, OnExchangeSetDialogClickListener mOnClickListener) {
        View mExchangeJiaoCaiView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_package_set_layout, null);
        Button mDuihuanBtn = (Button) mExchangeJiaoCaiView.findViewById(R.id.m_duihuan_btn);
        Button mCancelBtn = (Button) mExchangeJiaoCaiView.findViewById(R.id.m_cancel_btn);
        TextView mWenDouValue = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_wendou_value);
        TextView mTitle = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_title);
        mWenDouValue.setText(mSetDialogDTO.getBeanNumStr());
        mTitle.setText(mSetDialogDTO.getTitle());
        // The tips layout is only ever made visible here; when tips is false it keeps the
        // visibility the layout defines.
        if (mSetDialogDTO.tips) {
            TextView mTips = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_tips);
            mTips.setText(mSetDialogDTO.getTipsStr());
            mExchangeJiaoCaiView.findViewById(R.id.m_tips_layout).setVisibility(View.VISIBLE);
        }
        // Lambdas capture this local by value, so a later show call that reassigns the static
        // field does not change which dialog these buttons report.
        final AppCompatDialog mDialog = mExchangeSetDialog;
        // Neither button closes the dialog itself; the listener receives the dialog and must
        // dismiss it. With a null listener both buttons do nothing.
        mCancelBtn.setOnClickListener((v) -> {
            if (mOnClickListener != null) {
                // The dialog is taken when the view is built, so the listener gets the dialog
                // that holds these buttons.
                mOnClickListener.onCancelClick(mDialog);
            }
        });
        mDuihuanBtn.setOnClickListener((v) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCommitClick(mDialog);
            }
        });
        return mExchangeJiaoCaiView;
    }
}
