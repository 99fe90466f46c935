/*
 * Builds and shows dialogs with a custom one- or two-button layout on an AlertDialog, sized to 70%
 * of the display width. Each group of overloads fills in defaults and forwards to one full method.
 * That method inflates the layout through a private getAlertDialogView, creates the dialog, and
 * tags the root view with it so button handlers can reach the dialog when clicked. The newest
 * dialog is kept in a static field so dismissAlertDialog can close it. The commit button only
 * notifies the listener and never closes the dialog, so the listener must dismiss it.
 */
package com.norrotia.app.wenwen.library.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * 自定义AlertDialog
 */
public class AlertDialogUtil {

    /**
     * Fetched again on every show to read the display size; the dismiss listener clears it
     * together with mAlertDialog.
     */
    private static WindowManager mWindowManager;
    /**
     * Display width and height in pixels, overwritten on every show and used only to derive the
     * window width.
     */
    private static Point mPoint;
    /**
     * Newest dialog shown by either show method; a later show replaces it, so only that newest
     * dialog is reachable from dismissAlertDialog.
     */
    private static AlertDialog mAlertDialog;

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Context mContext, String title, String msg, String positiveTitle,final OnAlertDialogClickListener mDialogClickListener){
        // Defaults to a dialog that the back key can close.
        showAlertView(mContext, title, msg, positiveTitle, mDialogClickListener, true);
    }

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Context mContext, String title, String msg, String positiveTitle,final OnAlertDialogClickListener mDialogClickListener, boolean cancelable){
        // Defaults to a normal application window rather than a system alert window.
        showAlertView(mContext, title, msg, positiveTitle, mDialogClickListener, cancelable, false);
    }

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Context mContext, String title, String msg,final OnAlertDialogClickListener mDialogClickListener, boolean cancelable){
        // Supplies a fixed default label for the single button.
        showAlertView(mContext, title, msg, "确定", mDialogClickListener, cancelable);
    }

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Context mContext, String title, String msg, String positiveTitle,final OnAlertDialogClickListener mDialogClickListener, boolean cancelable, boolean systemAlert){
        // No check is made that the context is non-null or still active, so callers must ensure
        // both before calling.
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        // getSize fills mPoint with the display size in pixels, and x is read below for the width.
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.AlertDialogStyle);
        // The view is built before the dialog exists, so its click handlers fetch the dialog from
        // the view tag when clicked rather than capturing it.
        View mDialogView = getAlertDialogView(mContext, title, msg, positiveTitle, mDialogClickListener);
        mBuilder.setView(mDialogView);
        mAlertDialog = mBuilder.create();
        // This tag must be set before any click, because the handlers cast getTag() to
        // AlertDialog.
        mDialogView.setTag(mAlertDialog);
        Window mWindow = mAlertDialog.getWindow();
        // Clears the decor view padding so the custom layout reaches the window edges.
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Window width is 70% of display width, truncated; for example, a 1080 px display gives
        // (int)(756.0) = 756 px.
        attributes.width =(int)(mPoint.x * 0.7);
        mWindow.setAttributes(attributes);

        // A system alert window can appear above other apps and needs the platform's overlay
        // permission.
        if (systemAlert)
            mWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        // When false, the back key does not close the dialog, so only the listener or
        // dismissAlertDialog can close it.
        mAlertDialog.setCancelable(cancelable);
        // Runs on every dismissal: back key when cancelable, or a dismiss from the listener. It
        // passes the dismissed dialog to the listener, then clears the static references if they
        // still point to it.
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDialogClickListener != null)
                    mDialogClickListener.onDismiss((AlertDialog) dialog);
                // This identity check keeps an older dialog's late dismissal from clearing the
                // reference to a newer one.
                if (mAlertDialog == dialog) {
                    mAlertDialog = null;
                    mWindowManager = null;
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * Fills the one-button layout. An empty title hides the title view, an empty message hides the
     * whole message section, and an empty button label leaves the layout's own label in place.
     */
    private static View getAlertDialogView(Context mContext, String title, String msg, String positiveTitle,final OnAlertDialogClickListener mDialogClickListener){
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        final View mDialogRootView = layoutInflater.inflate(R.layout.dialog_fragment_one_btn_layout, null);
        TextView mTitleView = (TextView)mDialogRootView.findViewById(R.id.m_title);
        View mMsgLayout = mDialogRootView.findViewById(R.id.m_msg_layout);
        TextView mMsgView = (TextView)mDialogRootView.findViewById(R.id.m_msg);
        TextView mCommitBtn = (TextView)mDialogRootView.findViewById(R.id.m_commit_btn);
        View mCommitBtnLayout = mDialogRootView.findViewById(R.id.m_commit_btn_layout);

        if (StringUtils.isEmpty(title))
            mTitleView.setVisibility(View.GONE);
        else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }

        if (StringUtils.isEmpty(msg))
            mMsgLayout.setVisibility(View.GONE);
        else {
            mMsgLayout.setVisibility(View.VISIBLE);
            mMsgView.setText(msg);
        }

        if (!StringUtils.isEmpty(positiveTitle))
            mCommitBtn.setText(positiveTitle);

        // The handler sits on the button's surrounding layout, so the whole area responds. With a
        // null listener a tap does nothing and the dialog stays open.
        mCommitBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogClickListener != null)
                    mDialogClickListener.onCommit((AlertDialog) mDialogRootView.getTag());
            }
        });
        return mDialogRootView;
    }

    public static void showAlertDialog(Context mContext, String title, String msg, String positiveTitle, String negativeTitle,final OnAlertDialogClickListener mDialogClickListener){
        // Defaults to a normal application window.
        showAlertDialog(mContext, title, msg, positiveTitle, negativeTitle, mDialogClickListener, false);
    }

    public static void showAlertDialog(Context mContext, String title, String msg, String positiveTitle, String negativeTitle,final OnAlertDialogClickListener mDialogClickListener, boolean systemAlert){
        // Defaults to a dialog that the back key can close.
        showAlertDialog(mContext, title, msg, positiveTitle, negativeTitle, mDialogClickListener, true, systemAlert);
    }

    /**
     * Follows the same steps as the one-button showAlertView, but uses the two-button layout, so
     * the sizing, window type, cancel and dismiss behaviour match.
     */
    public static void showAlertDialog(Context mContext, String title, String msg, String positiveTitle, String negativeTitle,final OnAlertDialogClickListener mDialogClickListener, boolean cancelable, boolean systemAlert){
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.AlertDialogStyle);
        View mDialogView = getAlertDialogView(mContext, title, msg, positiveTitle, negativeTitle, mDialogClickListener, false);
        mBuilder.setView(mDialogView);
        mAlertDialog = mBuilder.create();
        mDialogView.setTag(mAlertDialog);
        Window mWindow = mAlertDialog.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width =(int)(mPoint.x * 0.7);
        mWindow.setAttributes(attributes);

        if (systemAlert)
            mWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        mAlertDialog.setCancelable(cancelable);
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDialogClickListener != null)
                    mDialogClickListener.onDismiss((AlertDialog) dialog);
                // Only the newest dialog's dismissal clears the static references; older dialogs
                // leave them intact.
                if (mAlertDialog == dialog) {
                    mAlertDialog = null;
                    mWindowManager = null;
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * Closes only the newest dialog, and only while it is showing. Any exception from dismiss is
     * printed and swallowed, so callers never see a failure.
     */
    public static void dismissAlertDialog(){
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            try {
                mAlertDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the two-button layout with the same hide-when-empty rules as the one-button version.
     * The cancel button gets its own label and handler.
     */
    private static View getAlertDialogView(Context mContext, String title, String msg, String positiveTitle, String negativeTitle,final OnAlertDialogClickListener mDialogClickListener, boolean isInput){
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        final View mDialogRootView = layoutInflater.inflate(R.layout.dialog_fragment_two_btn_layout, null);
        TextView mTitleView = (TextView)mDialogRootView.findViewById(R.id.m_title);
        View mMsgLayout = mDialogRootView.findViewById(R.id.m_msg_layout);
        TextView mMsgView = (TextView)mDialogRootView.findViewById(R.id.m_msg);
        TextView mCancelBtn = (TextView)mDialogRootView.findViewById(R.id.m_cancel_btn);
        TextView mCommitBtn = (TextView)mDialogRootView.findViewById(R.id.m_commit_btn);
        View mCommitBtnLayout = mDialogRootView.findViewById(R.id.m_commit_btn_layout);
        View mCancelBtnLayout = mDialogRootView.findViewById(R.id.m_cancel_btn_layout);

        if (StringUtils.isEmpty(title))
            mTitleView.setVisibility(View.GONE);
        else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }

        if (StringUtils.isEmpty(msg))
            mMsgLayout.setVisibility(View.GONE);
        else {
            mMsgLayout.setVisibility(View.VISIBLE);
            mMsgView.setText(msg);
        }

        if (!StringUtils.isEmpty(positiveTitle))
            mCommitBtn.setText(positiveTitle);

        mCommitBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogClickListener != null)
                    mDialogClickListener.onCommit((AlertDialog) mDialogRootView.getTag());
            }
        });

        if (!StringUtils.isEmpty(negativeTitle))
            mCancelBtn.setText(negativeTitle);

        // With a listener, onCancel decides whether the dialog closes. Without one, the cancel
        // button closes it directly, unlike the commit button, which then does nothing.
        mCancelBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = (AlertDialog) mDialogRootView.getTag();
                if (mDialogClickListener != null)
                    mDialogClickListener.onCancel(dialog);
                else
                    dialog.dismiss();
            }
        });
        return mDialogRootView;
    }

}
