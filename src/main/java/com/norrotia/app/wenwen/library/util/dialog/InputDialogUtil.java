/*
 * Shows a dialog with an editable text field and two buttons, and reports the result to an
 * OnInputDialogClickListener. The dialog is created before its view is filled, so both button
 * handlers and the dismiss listener capture that exact dialog. Commit passes the field's current
 * text, and cancel passes only the dialog. Neither button closes the dialog, so the listener
 * decides. The listener is called without null checks, so callers must supply a non-null listener.
 */
package com.norrotia.app.wenwen.library.util.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.v7.app.AppCompatDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * 自定义AlertDialog
 */
public class InputDialogUtil {

    private static WindowManager mWindowManager;
    private static Point mPoint;
    /**
     * Latest dialog shown by this class; cleared when that dialog is dismissed. The callbacks pass
     * the dialog they belong to.
     */
    private static AppCompatDialog mCompatDialog;

    /**
     * Defaults the field to plain text input.
     */
    public static void showInputDialog(Activity mContext, String title, String value, String hint, String positiveTitle, String negativeTitle,final OnInputDialogClickListener mDialogClickListener, boolean cancelable){
        showInputDialog(mContext, title, value, hint, positiveTitle, negativeTitle, mDialogClickListener, cancelable, InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Unlike DialogUtil, this method does not guard against a null or finishing activity, so
     * callers must pass a live one.
     */
    public static void showInputDialog(Activity mContext, String title, String value, String hint, String positiveTitle, String negativeTitle,final OnInputDialogClickListener mDialogClickListener, boolean cancelable, int inputType){
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Created first so the final local can be captured by the click and dismiss handlers
        // below.
        final AppCompatDialog compatDialog = new AppCompatDialog(mContext);
        View mDialogRootView = layoutInflater.inflate(R.layout.dialog_fragment_edit_text_layout, null);
        TextView mTitleView = (TextView)mDialogRootView.findViewById(R.id.m_title);
        final EditText mEditText = (EditText) mDialogRootView.findViewById(R.id.m_edit_text);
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

        // Prefills the field with value, and the hint shows only while the field is empty.
        mEditText.setText(value);
        mEditText.setHint(hint);
        // The input type sets the keyboard and text handling; for example,
        // InputType.TYPE_CLASS_NUMBER limits input to digits.
        mEditText.setInputType(inputType);

        if (!StringUtils.isEmpty(positiveTitle))
            mCommitBtn.setText(positiveTitle);

        mCommitBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reads the text at click time, so the listener gets the user's edits rather
                    // than the prefilled value.
                    mDialogClickListener.onCommit(compatDialog, mEditText.getText().toString());
            }
        });

        if (!StringUtils.isEmpty(negativeTitle))
            mCancelBtn.setText(negativeTitle);

        mCancelBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mDialogClickListener.onCancel(compatDialog);
            }
        });

        mCompatDialog = compatDialog;
        mCompatDialog.setCancelable(cancelable);
        mCompatDialog.setContentView(mDialogRootView);
        // Outside taps never close the dialog, even when it is cancelable.
        mCompatDialog.setCanceledOnTouchOutside(false);
        mCompatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the static references only if no newer dialog has replaced this one. The
                // listener's onDismiss runs in either case and receives this dialog.
                if (mCompatDialog == compatDialog) {
                    mCompatDialog = null;
                    mWindowManager = null;
                }
                mDialogClickListener.onDismiss(compatDialog);
            }
        });
        Window mWindow = mCompatDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Width is 75% of display width; for example, 1080 px gives 810 px.
        attributes.width =(int)(mPoint.x * 0.75);
        mWindow.setAttributes(attributes);
        mCompatDialog.show();
    }

    /**
     * Closes only the newest dialog while it is showing; exceptions from dismiss are printed and
     * swallowed.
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
