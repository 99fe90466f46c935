/*
 * Shows one- or two-button dialogs built on AppCompatDialog, with a custom layout, an optional
 * extra content section, and plain View click listeners. Overloads supply defaults (no content, a
 * fixed button label, cancelable true, no negative listener) and forward to two full methods. Both
 * full methods return without showing anything if the activity is null or finishing. They then
 * fill the text views, hide empty sections, attach listeners to the button layouts, set the window
 * background and width, and show the dialog. The newest dialog is kept statically for
 * dismissDialog; the supplied listeners receive only the clicked View, so they close the dialog
 * through that method.
 */
package com.norrotia.app.wenwen.library.util.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.app.AppCompatDialog;
import android.util.Log;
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
public class DialogUtil {

    /**
     * Tag used for the log entry in showCompatDialog.
     */
    private static final String TAG = "DialogUtil";

    /**
     * Fetched on every show to read the display size; nothing in this class clears it.
     */
    private static WindowManager mWindowManager;
    /**
     * Display size in pixels, overwritten on every show and used only for the window width.
     */
    private static Point mPoint;
    /**
     * Newest dialog shown by either full method; each new show replaces it, and dismissDialog acts
     * only on it.
     */
    private static AppCompatDialog mCompatDialog;

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Activity mContext, String title, String msg, String content, String positiveTitle, View.OnClickListener positiveOnClickListener){
        // Defaults to a dialog that the back key can close.
        showAlertView(mContext, title, msg, content, positiveTitle, positiveOnClickListener, true);
    }

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Activity mContext, String title, String msg, String positiveTitle, View.OnClickListener positiveOnClickListener){
        // Passes null content, so the content section is hidden.
        showAlertView(mContext, title, msg, null, positiveTitle, positiveOnClickListener, true);
    }

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Activity mContext, String title, String msg, String positiveTitle, View.OnClickListener positiveOnClickListener, boolean cancelable){
        // Hides the content section and lets the caller choose cancelability.
        showAlertView(mContext, title, msg, null, positiveTitle, positiveOnClickListener, cancelable);
    }

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Activity mContext, String title, String msg,  View.OnClickListener positiveOnClickListener){
        // Supplies a fixed default label for the single button, with no content and cancelable
        // true.
        showAlertView(mContext, title, msg, null, "确定", positiveOnClickListener, true);
    }

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showAlertView(Activity mContext, String title, String msg,  View.OnClickListener positiveOnClickListener, boolean cancelable){
        // Uses the same fixed label with no content, and lets the caller choose cancelability.
        showAlertView(mContext, title, msg, null, "确定", positiveOnClickListener, cancelable);
    }

    /**
     * 显示两个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showCompatDialog(Activity mContext, String title, String msg, String positiveTitle, View.OnClickListener positiveOnClickListener, String negativeTitle, View.OnClickListener negativeOnClickListener, boolean cancelable){
        // Passes null content, so the two-button dialog shows only title and message.
        showCompatDialog(mContext, title, msg, null, positiveTitle, positiveOnClickListener, negativeTitle, negativeOnClickListener, cancelable);
    }

    /**
     * 显示两个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showCompatDialog(Activity mContext, String title, String msg, String positiveTitle, View.OnClickListener positiveOnClickListener, String negativeTitle, View.OnClickListener negativeOnClickListener){
        // Passes null content and cancelable true.
        showCompatDialog(mContext, title, msg, null, positiveTitle, positiveOnClickListener, negativeTitle, negativeOnClickListener, true);
    }

    /**
     * 显示两个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showCompatDialog(Activity mContext, String title, String msg, String content, String positiveTitle, View.OnClickListener positiveOnClickListener){
        // Passes null for the negative label and listener, so the cancel button keeps the layout's
        // label and falls back to the built-in close handler.
        showCompatDialog(mContext, title, msg, content, positiveTitle, positiveOnClickListener, null, null, true);
    }

    /**
     * 显示两个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     */
    public static void showCompatDialog(Activity mContext, String title, String msg, String positiveTitle, View.OnClickListener positiveOnClickListener){
        // Combines no content with the default cancel button behaviour.
        showCompatDialog(mContext, title, msg, null, positiveTitle, positiveOnClickListener, null, null, true);
    }

    /**
     * 显示一个按钮的 dialog
     * @param mContext
     * @param title
     * @param msg
     * @param content
     * @param positiveTitle
     * @param positiveOnClickListener
     */
    public static void showAlertView(Activity mContext, String title, String msg, String content, String positiveTitle, View.OnClickListener positiveOnClickListener, boolean cancelable){
        // A finishing or absent activity cannot host a new window. Returning here leaves the
        // static fields untouched and shows nothing.
        if (mContext == null || mContext.isFinishing())
            return;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View mDialogRootView = layoutInflater.inflate(R.layout.dialog_fragment_one_btn_layout, null);
        TextView mTitleView = (TextView)mDialogRootView.findViewById(R.id.m_title);
        View mMsgLayout = mDialogRootView.findViewById(R.id.m_msg_layout);
        View mContentLayout = mDialogRootView.findViewById(R.id.m_content_layout);
        TextView mMsgView = (TextView)mDialogRootView.findViewById(R.id.m_msg);
        TextView mContentView = (TextView)mDialogRootView.findViewById(R.id.m_content);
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

        // The content section follows the same rule as the message: empty text hides its whole
        // layout.
        if (StringUtils.isEmpty(content))
            mContentLayout.setVisibility(View.GONE);
        else {
            mContentLayout.setVisibility(View.VISIBLE);
            mContentView.setText(content);
        }

        if (!StringUtils.isEmpty(positiveTitle))
            mCommitBtn.setText(positiveTitle);

        // With a null listener the commit button does nothing, and the dialog stays open until the
        // back key (if cancelable) or dismissDialog closes it.
        if (positiveOnClickListener != null)
            mCommitBtnLayout.setOnClickListener(positiveOnClickListener);

        // Created only after the view is filled. No handler here refers to the dialog, so closing
        // it from a positive click goes through dismissDialog.
        mCompatDialog = new AppCompatDialog(mContext);
        mCompatDialog.setCancelable(cancelable);
        mCompatDialog.setContentView(mDialogRootView);
        // Taps outside never close the dialog, even when it is cancelable; in that case only the
        // back key does.
        mCompatDialog.setCanceledOnTouchOutside(false);
        Window mWindow = mCompatDialog.getWindow();
        // Replaces the default window background with the library's shape before the decor padding
        // is cleared.
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Width is 70% of display width; for example, 1080 px gives 756 px.
        attributes.width =(int)(mPoint.x * 0.7);
        mWindow.setAttributes(attributes);
        mCompatDialog.show();
    }

    /**
     * 显示两个按钮的 dialog
     */
    public static void showCompatDialog(Activity mContext, String title, String msg, String content,
                                        String positiveTitle, View.OnClickListener positiveOnClickListener,
                                        String negativeTitle, View.OnClickListener negativeOnClickListener, boolean cancelable){
        if (mContext == null || mContext.isFinishing())
            return;
        // Logs each call that passes the guard.
        Log.e(TAG, "showCompatDialog");
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View mDialogRootView = layoutInflater.inflate(R.layout.dialog_fragment_two_btn_layout, null);
        TextView mTitleView = (TextView)mDialogRootView.findViewById(R.id.m_title);
        View mMsgLayout = mDialogRootView.findViewById(R.id.m_msg_layout);
        View mContentLayout = mDialogRootView.findViewById(R.id.m_content_layout);
        TextView mMsgView = (TextView)mDialogRootView.findViewById(R.id.m_msg);
        TextView mContentView = (TextView)mDialogRootView.findViewById(R.id.m_content);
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

        if (StringUtils.isEmpty(content))
            mContentLayout.setVisibility(View.GONE);
        else {
            mContentLayout.setVisibility(View.VISIBLE);
            mContentView.setText(content);
        }

        if (!StringUtils.isEmpty(positiveTitle))
            mCommitBtn.setText(positiveTitle);

        if (positiveOnClickListener != null) {
            mCommitBtnLayout.setOnClickListener(positiveOnClickListener);
        }

        if (!StringUtils.isEmpty(negativeTitle))
            mCancelBtn.setText(negativeTitle);

        // The default cancel handler closes the dialog that this call shows.
        final AppCompatDialog dialog = new AppCompatDialog(mContext);
        // A supplied negative listener replaces the default entirely, so it must close the dialog
        // itself if that is wanted, for example via dismissDialog.
        if (negativeOnClickListener != null)
            mCancelBtnLayout.setOnClickListener(negativeOnClickListener);
        else
            mCancelBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isShowing check skips dialogs that are already closed. Exceptions from
                    // dismiss are printed and swallowed.
                    if (dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        // The default cancel handler uses the local dialog, so it still closes its own dialog
        // after a later call has replaced this field.
        mCompatDialog = dialog;
        mCompatDialog.setCancelable(cancelable);
        mCompatDialog.setContentView(mDialogRootView);
        mCompatDialog.setCanceledOnTouchOutside(false);
        Window mWindow = mCompatDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // The two-button dialog is wider, at 75%; for example, 1080 px gives (int)(810.0) = 810
        // px.
        attributes.width =(int)(mPoint.x * 0.75);
        mWindow.setAttributes(attributes);
        mCompatDialog.show();
    }

    /**
     * Closes only the newest dialog, and only while it is showing. A dialog replaced by a later
     * call cannot be reached here.
     */
    public static void dismissDialog(){
        if (mCompatDialog != null && mCompatDialog.isShowing()) {
            try {
                mCompatDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
