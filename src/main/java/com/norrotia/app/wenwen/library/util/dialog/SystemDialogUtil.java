/*
 * Builds and shows in-app dialogs from inflated layouts: showAlertView uses the one-button layout
 * and showCompatDialog the two-button one, and every shorter overload fills in defaults and calls
 * the full method of its name. Each full call reads the screen size, hides the title, message and
 * content sections whose text is empty, wires the click listeners, then creates an AppCompatDialog
 * sized to 80% of the screen width and shows it. The dialog shown last is kept in a static field,
 * which dismissDialog closes and clears. Showing a new dialog replaces that reference without
 * closing the earlier one.
 */
package com.norrotia.app.wenwen.library.util.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * System Dialog Util
 * <p/>
 * V7 Compat Dialog
 *
 */
public class SystemDialogUtil {

    /**
     * Last dialog shown by either full method; dismissDialog only reaches this one, so once a
     * newer call overwrites it, an older dialog that is still open can no longer be closed from
     * here.
     */
    private static AppCompatDialog mCompatDialog;

    /**
     * Overwritten on every show and only read inside that same call to get the screen width.
     */
    private static WindowManager mWindowManager;
    private static Point mPoint;

    /**
     * Show AlertDialog
     *
     * @param mContext         上下文环境
     * @param mTitle           标题
     * @param mMsg             消息
     * @param mContent         内容
     * @param mCommitBtn       按钮
     * @param mCommitClickLoer 按钮点击事件
     */
    public static void showAlertView(Activity mContext, String mTitle, String mMsg, String mContent, String
            mCommitBtn, View.OnClickListener mCommitClickLoer) {
        // Cancelable is fixed to true, so the back key closes the dialog.
        showAlertView(mContext, mTitle, mMsg, mContent, mCommitBtn, mCommitClickLoer, true);
    }

    /**
     * Show AlertDialog without content
     */
    public static void showAlertView(Activity mContext, String mTitle, String mmMsg, String mCommitBtn, View.OnClickListener mCommitClickLoer) {
        // A null content argument makes the full method hide the content section.
        showAlertView(mContext, mTitle, mmMsg, null, mCommitBtn, mCommitClickLoer, true);
    }

    /**
     * Show AlertDialog with the default button title
     */
    public static void showAlertView(Activity mContext, String mTitle, String mMsg, View.OnClickListener mCommitClickLoer) {
        // The fixed default label goes in as the button text, with no content and with cancel
        // allowed.
        showAlertView(mContext, mTitle, mMsg, null, "确定", mCommitClickLoer, true);
    }

    /**
     * Show Dialog
     *
     * @param mContext        上下文环境
     * @param mTitle          标题
     * @param mMsg            消息
     * @param mCommitBtn      按钮
     * @param mCommitClickLoer 确定按钮点击事件
     * @param mCancelBtn      按钮
     * @param mCancelClickLoer 点击事件
     */
    public static void showCompatDialog(Activity mContext, String mTitle, String mMsg, String mCommitBtn, View
            .OnClickListener
            mCommitClickLoer, String mCancelBtn, View.OnClickListener mCancelClickLoer, boolean isCancel) {
        // No content section; the caller's isCancel value passes through unchanged.
        showCompatDialog(mContext, mTitle, mMsg, null, mCommitBtn, mCommitClickLoer, mCancelBtn,
                mCancelClickLoer, isCancel);
    }

    /**
     * Show Compat Dialog
     *
     * @param mContext        上下文环境
     * @param mTitle          标题
     * @param mMsg            消息
     * @param mCommitBtn      按钮
     * @param mCommitClickLoer 确定按钮点击事件
     * @param mCancelBtn      按钮
     * @param mCancelClickLoer 取消按钮点击事件
     */
    public static void showCompatDialog(Activity mContext, String mTitle, String mMsg, String
            mCommitBtn, View.OnClickListener mCommitClickLoer, String mCancelBtn, View.OnClickListener
                                                mCancelClickLoer) {
        // No content section, and the back key can close the dialog.
        showCompatDialog(mContext, mTitle, mMsg, null, mCommitBtn, mCommitClickLoer, mCancelBtn,
                mCancelClickLoer, true);
    }

    /**
     * Show Compat Dialog
     *
     * @param mContext       上下文环境
     * @param mTitle         标题
     * @param mMsg           消息
     * @param mContent       内容板块
     * @param mCommitBtn     按钮
     * @param mCommitClickLoer 确定按钮点击事件
     */
    public static void showCompatDialog(Activity mContext, String mTitle, String mMsg, String mContent,
                                        String mCommitBtn, View.OnClickListener mCommitClickLoer) {
        // Null cancel label and listener mean the cancel button keeps the layout's own text and,
        // when clicked, falls back to closing this dialog.
        showCompatDialog(mContext, mTitle, mMsg, mContent, mCommitBtn, mCommitClickLoer, null, null, true);
    }

    /**
     * Show Compat Dialog
     *
     * @param mContext         上下文环境
     * @param mTitle           标题
     * @param mMsg             消息
     * @param mCommitBtn       按钮
     * @param mCommitClickLoer 确定按钮点击事件
     */
    public static void showCompatDialog(Activity mContext, String mTitle, String mMsg, String
            mCommitBtn, View.OnClickListener mCommitClickLoer) {
        // Still uses the two-button layout: the cancel button stays visible with its layout text
        // and closes the dialog when clicked.
        showCompatDialog(mContext, mTitle, mMsg, null, mCommitBtn, mCommitClickLoer, null,
                null, true);
    }

    /**
     * Show Alert Dialog
     *
     * @param mContext       上下文环境
     * @param mTitle         标题
     * @param mMsg           消息
     * @param mContent       内容板块
     * @param mCommitBtn     按钮
     * @param mCommitClickLoer 确定按钮点击事件
     * @param isCancel       是否允许手动点击取消
     */
    public static void showAlertView(Activity mContext, String mTitle, String mMsg, String mContent,
                                     String mCommitBtn, View.OnClickListener mCommitClickLoer, boolean
                                             isCancel) {
        //Point
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // getSize fills this point with the display size in pixels; only x is used, for the dialog
        // width below.
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);

        //Dialog View
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied here;
        // the window width set below decides the size.
        View mDialogRootView = mInflater.inflate(R.layout.dialog_fragment_one_btn_layout, null);
        TextView mTitleView = (TextView) mDialogRootView.findViewById(R.id.m_title);
        View mMsgLayout = mDialogRootView.findViewById(R.id.m_msg_layout);
        View mContentLayout = mDialogRootView.findViewById(R.id.m_content_layout);
        TextView mMsgView = (TextView) mDialogRootView.findViewById(R.id.m_msg);
        TextView mContentView = (TextView) mDialogRootView.findViewById(R.id.m_content);
        TextView mCommitBtnView = (TextView) mDialogRootView.findViewById(R.id.m_commit_btn);
        View mCommitBtnLayout = mDialogRootView.findViewById(R.id.m_commit_btn_layout);

        //Setting View Value
        if (StringUtils.isEmpty(mTitle)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(mTitle);
        }

        // Hides the whole message container rather than just its text view, so its spacing
        // disappears as well.
        if (StringUtils.isEmpty(mMsg)) {
            mMsgLayout.setVisibility(View.GONE);
        } else {
            mMsgLayout.setVisibility(View.VISIBLE);
            mMsgView.setText(mMsg);
        }

        if (StringUtils.isEmpty(mContent)) {
            mContentLayout.setVisibility(View.GONE);
        } else {
            mContentLayout.setVisibility(View.VISIBLE);
            mContentView.setText(mContent);
        }

        // With an empty label the button keeps the text from the layout.
        if (!StringUtils.isEmpty(mCommitBtn)) {
            mCommitBtnView.setText(mCommitBtn);
        }

        // The commit button never closes the dialog on its own: with no listener, a click does
        // nothing, and a listener that wants the dialog gone must close it itself, for example
        // through dismissDialog.
        if (mCommitClickLoer != null) {
            mCommitBtnLayout.setOnClickListener(mCommitClickLoer);
        }

        //AppCompatDialog
        mCompatDialog = new AppCompatDialog(mContext);
        // isCancel controls only the back key; touching outside is always disabled on the next
        // lines.
        mCompatDialog.setCancelable(isCancel);

        mCompatDialog.setContentView(mDialogRootView);
        mCompatDialog.setCanceledOnTouchOutside(false);

        Window mWindow = mCompatDialog.getWindow();
        // Replaces the default window background with the shape drawable, and the zero decor
        // padding removes the default inset so the layout fills the window.
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // 80% of the screen width, truncated toward zero: for example, 1080 px gives 864 px. The
        // height is left unchanged.
        mParams.width = (int) (mPoint.x * 0.8);

        // The changed attributes take effect only after they are written back, so this must come
        // before show.
        mWindow.setAttributes(mParams);
        mCompatDialog.show();
    }

    /**
     * Show Compat Dialog
     *
     * @param mContext         上下文环境
     * @param mTitle           标题
     * @param mMsg             消息
     * @param mContent         内容板块
     * @param mCommitBtn       确定按钮
     * @param mCommitClickLoer 确定按钮点击事件
     * @param mCancelBtn       取消按钮
     * @param mCancelClickLoer 取消按钮点击事件
     * @param isCancel         是否允许手动点击dismiss
     */
    public static void showCompatDialog(Activity mContext, String mTitle, String mMsg, String
            mContent, String mCommitBtn, View.OnClickListener mCommitClickLoer, String mCancelBtn,
                                        View.OnClickListener mCancelClickLoer, boolean isCancel) {
        //Point
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);

        //Dialog View
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Two-button layout; the section hiding below matches the one-button method.
        View mDialogRootView = mInflater.inflate(R.layout.dialog_fragment_two_btn_layout, null);
        TextView mTitleView = (TextView) mDialogRootView.findViewById(R.id.m_title);
        View mMsgLayout = mDialogRootView.findViewById(R.id.m_msg_layout);
        View mContentLayout = mDialogRootView.findViewById(R.id.m_content_layout);
        TextView mMsgView = (TextView) mDialogRootView.findViewById(R.id.m_msg);
        TextView mContentView = (TextView) mDialogRootView.findViewById(R.id.m_content);
        TextView mCancelBtnView = (TextView) mDialogRootView.findViewById(R.id.m_cancel_btn);
        TextView mCommitBtnView = (TextView) mDialogRootView.findViewById(R.id.m_commit_btn);
        View mCommitBtnLayout = mDialogRootView.findViewById(R.id.m_commit_btn_layout);
        View mCancelBtnLayout = mDialogRootView.findViewById(R.id.m_cancel_btn_layout);

        //Setting View Value
        if (StringUtils.isEmpty(mTitle)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(mTitle);
        }

        if (StringUtils.isEmpty(mMsg)) {
            mMsgLayout.setVisibility(View.GONE);
        } else {
            mMsgLayout.setVisibility(View.VISIBLE);
            mMsgView.setText(mMsg);
        }

        if (StringUtils.isEmpty(mContent)) {
            mContentLayout.setVisibility(View.GONE);
        } else {
            mContentLayout.setVisibility(View.VISIBLE);
            mContentView.setText(mContent);
        }

        if (!StringUtils.isEmpty(mCommitBtn)) {
            mCommitBtnView.setText(mCommitBtn);
        }

        if (mCommitClickLoer != null) {
            mCommitBtnLayout.setOnClickListener(mCommitClickLoer);
        }

        // An empty cancel label keeps the layout's own text.
        if (!StringUtils.isEmpty(mCancelBtn)) {
            mCancelBtnView.setText(mCancelBtn);
        }

        // Created as a final local before the static field is set, so the fallback listener refers
        // to this exact dialog even after a later call replaces mCompatDialog.
        final AppCompatDialog mDialog = new AppCompatDialog(mContext);

        // Without a listener, the cancel button closes the dialog it belongs to.
        if (mCancelClickLoer != null) {
            mCancelBtnLayout.setOnClickListener(mCancelClickLoer);
        } else {
            mCancelBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on a dialog that is already closed do nothing.
                    if (mDialog.isShowing()) {
                        try {
                            mDialog.dismiss();
                            // The static field is cleared only if it still points to this dialog,
                            // so a newer dialog shown since then keeps its reference.
                            if (mCompatDialog == mDialog) {
                                mCompatDialog = null;
                            }
                        } catch (Exception e) {
                            // An exception from dismiss is printed and swallowed, and the field
                            // stays as it was.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        //AppCompatDialog
        mCompatDialog = mDialog;
        // Same window setup as in showAlertView: isCancel covers only the back key, and touching
        // outside never closes the dialog.
        mCompatDialog.setCancelable(isCancel);

        mCompatDialog.setContentView(mDialogRootView);
        mCompatDialog.setCanceledOnTouchOutside(false);

        Window mWindow = mCompatDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Same 80% width rule: a 720 px wide screen gives 576 px.
        mParams.width = (int) (mPoint.x * 0.8);

        mWindow.setAttributes(mParams);
        mCompatDialog.show();
    }

    /**
     * Dismiss Dialog
     */
    public static void dismissDialog() {
        // Does nothing when no dialog is recorded or the recorded one is no longer showing; in the
        // second case the field keeps its stale reference.
        if (mCompatDialog != null && mCompatDialog.isShowing()) {
            try {
                mCompatDialog.dismiss();
                // Cleared only after dismiss returns normally; if dismiss throws, the reference
                // stays.
                mCompatDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
