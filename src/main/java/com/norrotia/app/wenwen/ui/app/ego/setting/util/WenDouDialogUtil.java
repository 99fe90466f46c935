/*
 * Builds and shows four exchange dialogs from static methods: a bean exchange prompt, a textbook
 * exchange prompt, and two variants of a textbook exchange success screen. Each show method
 * creates a new AppCompatDialog and stores it in a static field. It then has a private builder
 * inflate and fill the content view, and sizes the window to 80% of the display width. Button
 * clicks are passed to the caller's listener together with the stored dialog. The matching dismiss
 * method closes the most recently shown dialog of that kind.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.util;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.payment.UserWenDouDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class WenDouDialogUtil {

    /**
     * Shared by all show methods and overwritten on each call; it is only used while sizing the
     * window.
     */
    private static WindowManager mWindowManager;

    /**
     * Display size in pixels, refilled by every show call before the width is computed.
     */
    private static Point mPoint;

    /**
     * Holds the latest bean exchange dialog; click handlers and the dismiss method both read it,
     * so a second show call replaces what they act on.
     */
    private static AppCompatDialog mExchangeWenDouDialog;

    private static AppCompatDialog mExchangeJiaoCaiDialog;

    /**
     * Both success dialogs use the same layout but are tracked separately, so dismissing one
     * leaves the other open.
     */
    private static AppCompatDialog mExchangeJiaoCaiSuccessDialog;
    private static AppCompatDialog mExchangeCoilingJiaoCaiSuccessDialog;

    /**
     * The dialog field is assigned before the view is built, and the click lambdas read the field
     * at click time. They therefore hand the listener this dialog as long as no later call
     * replaces it.
     */
    public static void showExchangeWenDouDialog(Context mContext, UserWenDouDTO mUserWenDouDTO, OnExchangeWenDouDialogClickListener mOnClickListener) {
        mExchangeWenDouDialog = new AppCompatDialog(mContext);
        mExchangeWenDouDialog.setContentView(getExchangeWenDouView(mContext, mUserWenDouDTO, mOnClickListener));
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        Window mWindow = mExchangeWenDouDialog.getWindow();
        // Replacing the window background with the shape drawable and zeroing the decor padding
        // lets the content fill the window up to the computed width.
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // For a display 1080 pixels wide, 1080 * 0.8 = 864.0, cast to 864; the cast drops any
        // fraction.
        attributes.width = (int) (mPoint.x * 0.8);
        mWindow.setAttributes(attributes);
        mExchangeWenDouDialog.show();
    }

    /**
     * Same window setup as the bean exchange dialog; the book and user data only shape the
     * inflated content.
     */
    public static void showExchangeJiaoCaiDialog(Context mContext, WordBookDTO wordBookDTO, UserWenDouDTO mUserWenDouDTO, OnExchangeJiaoCaiDialogClickListener mOnClickListener) {
        mExchangeJiaoCaiDialog = new AppCompatDialog(mContext);
        mExchangeJiaoCaiDialog.setContentView(getExchangeJiaoCaiView(mContext, wordBookDTO, mUserWenDouDTO, mOnClickListener));
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        Window mWindow = mExchangeJiaoCaiDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = (int) (mPoint.x * 0.8);
        mWindow.setAttributes(attributes);
        mExchangeJiaoCaiDialog.show();
    }

    public static void showExchangeJiaoCaiSuccessDialog(Context mContext, UserWenDouDTO mUserWenDouDTO, OnExchangeJiaoCaiDialogSuccessClickListener mOnClickListener) {
        mExchangeJiaoCaiSuccessDialog = new AppCompatDialog(mContext);
        mExchangeJiaoCaiSuccessDialog.setContentView(getExchangeJiaoCaiSuccessView(mContext,  mUserWenDouDTO, mOnClickListener));
        // Unlike the other three dialogs, this one is not cancelled by touches outside its window,
        // so it closes through the listener or the dismiss method.
        mExchangeJiaoCaiSuccessDialog.setCanceledOnTouchOutside(false);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        Window mWindow = mExchangeJiaoCaiSuccessDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = (int) (mPoint.x * 0.8);
        mWindow.setAttributes(attributes);
        mExchangeJiaoCaiSuccessDialog.show();
    }

    /**
     * The ticket count is shown in the content, and the title and labels are fixed text, so no DTO
     * is needed.
     */
    public static void showExchangeCoilingDialog(Context mContext, int ticket, OnExchangeJiaoCaiDialogSuccessClickListener mOnClickListener) {
        mExchangeCoilingJiaoCaiSuccessDialog = new AppCompatDialog(mContext);
        mExchangeCoilingJiaoCaiSuccessDialog.setContentView(getExchangeCoilingJiaoCaiSuccessView(mContext, ticket, mOnClickListener));
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        Window mWindow = mExchangeCoilingJiaoCaiSuccessDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = (int) (mPoint.x * 0.8);
        mWindow.setAttributes(attributes);
        mExchangeCoilingJiaoCaiSuccessDialog.show();
    }
    
    /**
     * The null check covers calls made before the matching show method has ever run; the same
     * holds for the other dismiss methods.
     */
    public static void dismissExchangeCoilingJiaoCaiSuccessDialog() {
        if (mExchangeCoilingJiaoCaiSuccessDialog != null) {
            mExchangeCoilingJiaoCaiSuccessDialog.dismiss();
        }
    }

    public static void dismissExchangeJiaoCaiDialog() {
        if (mExchangeJiaoCaiDialog != null) {
            mExchangeJiaoCaiDialog.dismiss();
        }
    }
    
    public static void dismissExchangeWenDouDialog() {
        if (mExchangeWenDouDialog != null) {
            mExchangeWenDouDialog.dismiss();
        }
    }
    
    public static void dismissExchangeJiaoCaiSuccessDialog() {
        if (mExchangeJiaoCaiSuccessDialog != null) {
            mExchangeJiaoCaiSuccessDialog.dismiss();
        }
    }

    private static View getExchangeJiaoCaiView(Context mContext, WordBookDTO wordBookDTO, UserWenDouDTO mUserWenDouDTO, OnExchangeJiaoCaiDialogClickListener mOnClickListener) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied; the window width set by the caller governs the size.
        View mExchangeJiaoCaiView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_jiaocai_layout, null);

        final Button mDuihuanBtn = (Button) mExchangeJiaoCaiView.findViewById(R.id.m_duihuan_btn);
        final Button mCancelBtn = (Button) mExchangeJiaoCaiView.findViewById(R.id.m_cancel_btn);

        final TextView mJiaoCaiName = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_jiaocai_name);
        // Prefixes the book name with a fixed label; a null name would be concatenated as the text
        // null.
        mJiaoCaiName.setText("教材：" + wordBookDTO.getBookName());

        final TextView mWenDouValue = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_wendou_value);
        // VIP users see the VIP price: with beanNum 100 and vipBeanNum 80, a VIP user sees 80
        // followed by the unit suffix, while others see 100.
        if (WenWenApplication.currentUser().vip) {
            mWenDouValue.setText(wordBookDTO.vipBeanNum + "闻豆");
        } else {
            mWenDouValue.setText(wordBookDTO.beanNum + "闻豆");
        }

        final ImageView mCover = (ImageView) mExchangeJiaoCaiView.findViewById(R.id.m_cover);

        // The cover is loaded with the application context, so the request is not tied to the
        // dialog's host. The user's cover code is appended as a query value, a failed load shows
        // the default cover, and results are cached on disk.
        Glide.with(WenWenApplication.getAppContext())
                .load("https://files.example/consumer-attachment/action/attachment/downLoad?code=" + mUserWenDouDTO.mCoverCode)
                .centerCrop()
                .error(R.mipmap.img_default_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mCover);

        final StateButton duihuanCoilingBtn = (StateButton) mExchangeJiaoCaiView.findViewById(R.id.m_duihuan_coiling_btn);
        // GONE rather than INVISIBLE removes the button from the layout entirely when exchange is
        // false.
        duihuanCoilingBtn.setVisibility(wordBookDTO.exchange ? View.VISIBLE : View.GONE);

        // Each handler tolerates a null listener, in which case the click does nothing and the
        // dialog stays open; closing is left to the listener.
        mCancelBtn.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCancelClick(mExchangeJiaoCaiDialog);
            }
        });

        mDuihuanBtn.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCommitClick(mExchangeJiaoCaiDialog);
            }
        });

        duihuanCoilingBtn.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onDuihuanCoilingClick(mExchangeJiaoCaiDialog);
            }
        });

        return mExchangeJiaoCaiView;

    }
    
    private static View getExchangeWenDouView(Context mContext, UserWenDouDTO mUserWenDouDTO, OnExchangeWenDouDialogClickListener mOnClickListener) {
        View mExchangeWenDouView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_wendou_layout, null);
        final Button mDuihuanBtn = (Button) mExchangeWenDouView.findViewById(R.id.m_duihuan_btn);

        final TextView mWenDouValue = (TextView) mExchangeWenDouView.findViewById(R.id.m_wendou_value);
        // The balance text comes directly from the DTO's formatted coupon string.
        mWenDouValue.setText(mUserWenDouDTO.getCouponString());

        mDuihuanBtn.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCommitClick(mExchangeWenDouDialog);
            }
        });

        return mExchangeWenDouView;
    }

    private static View getExchangeJiaoCaiSuccessView(Context mContext, UserWenDouDTO mUserWenDouDTO, OnExchangeJiaoCaiDialogSuccessClickListener mOnClickListener) {
        View mExchangeJiaoCaiView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_jiaocai_success_layout, null);

        final Button mCommitBtn = (Button) mExchangeJiaoCaiView.findViewById(R.id.m_commit_btn);
        final Button mShareBtn = (Button) mExchangeJiaoCaiView.findViewById(R.id.m_share_btn);

        final TextView mWenDouValue = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_wendou_value);

        mWenDouValue.setText(mUserWenDouDTO.getCouponString());

        final TextView mTitle = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_title);
        // An empty title keeps the layout's default title text.
        if (!StringUtils.isEmpty(mUserWenDouDTO.title)) {
            mTitle.setText(mUserWenDouDTO.title);
        }

        // Share and commit both report the stored success dialog, so the listener can dismiss it
        // or keep it open while sharing.
        mShareBtn.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onShareClick(mExchangeJiaoCaiSuccessDialog);
            }
        });

        mCommitBtn.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCommitClick(mExchangeJiaoCaiSuccessDialog);
            }
        });

        return mExchangeJiaoCaiView;

    }
    
    private static View getExchangeCoilingJiaoCaiSuccessView(Context mContext, int ticket, OnExchangeJiaoCaiDialogSuccessClickListener mOnClickListener) {
        // Reuses the success layout and overwrites its title, value and label texts.
        View mExchangeJiaoCaiView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_jiaocai_success_layout, null);

        final Button mCommitBtn = (Button) mExchangeJiaoCaiView.findViewById(R.id.m_commit_btn);
        final TextView mWenDouValue = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_wendou_value);
        final TextView mWenDouLabel = (TextView) mExchangeJiaoCaiView.findViewById(R.id._m_wendou_label);
        final TextView mTitle = (TextView) mExchangeJiaoCaiView.findViewById(R.id.m_title);

        mTitle.setText("兑换教材成功");
        // With ticket 3, the value reads 3 followed by a fixed unit suffix.
        mWenDouValue.setText(ticket + "张兑换券");
        mWenDouLabel.setText("我还有");

        // Only the commit button is given a handler here; the share button keeps whatever the
        // layout defines.
        mCommitBtn.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCommitClick(mExchangeCoilingJiaoCaiSuccessDialog);
            }
        });

        return mExchangeJiaoCaiView;
    }

}
