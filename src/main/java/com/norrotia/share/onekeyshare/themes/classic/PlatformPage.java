/*
 * Builds a dialog with a grid of four fixed platforms; the subclass supplies the adapter, which
 * sets the column count and draws the cells. Picking a cell closes the dialog and calls
 * impl.share, and any dismissal restores the orientation that requestLandscapeOrientation or
 * requestPortraitOrientation had locked.
 */
package com.norrotia.share.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.norrotia.share.ShareSDKConstant;
import com.norrotia.share.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

/**
 * 平台列表页：以对话框列出可分享的平台，点击后关闭并分享到该平台。
 * 横竖屏子类在onCreate前锁定各自的屏幕方向（关闭时恢复），并提供各自的列表适配器
 */
public abstract class PlatformPage {
    private final OnekeyShareThemeImpl impl;
    private Context context;
    /**
     * Null when no orientation was locked, so restoreOrientation does nothing.
     */
    private Integer savedOrientation;

    public PlatformPage(OnekeyShareThemeImpl impl) {
        this.impl = impl;
    }

    public void show(Context context) {
        // Must be set before onCreate, which builds its views from it.
        this.context = context;
        onCreate();
    }

    Context getContext() {
        return context;
    }

    public void onCreate() {
        ArrayList<Object> platformList = new ArrayList<>();
        platformList.add(ShareSDK.getPlatform(ShareSDKConstant.SHARE_WECHAT));
        platformList.add(ShareSDK.getPlatform(ShareSDKConstant.SHARE_WECHATMOMENTS));
        platformList.add(ShareSDK.getPlatform(ShareSDKConstant.SHARE_QQ));
        platformList.add(ShareSDK.getPlatform(ShareSDKConstant.SHARE_QZONE));

        final PlatformPageAdapter adapter = newAdapter(platformList);
        GridView gridView = new GridView(context);
        // The column count comes from the adapter: 4 from the portrait one, 6 from the landscape
        // one.
        gridView.setNumColumns(adapter.getNumColumns());
        gridView.setAdapter(adapter);

        final Dialog dialog = new Dialog(context);
        dialog.setTitle("分享到");
        dialog.setContentView(gridView);
        // Runs on every dismissal, whether by a pick or by backing out.
        dialog.setOnDismissListener(d -> restoreOrientation());
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed first, so the orientation is restored before sharing starts.
            dialog.dismiss();
            impl.share((Platform) adapter.getItem(position));
        });
        dialog.show();
    }

    /**
     * 横竖屏子类各自的列表适配器
     */
    protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> platformList);

    protected void requestLandscapeOrientation() {
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void requestPortraitOrientation() {
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void requestOrientation(int orientation) {
        // Only an Activity can be locked; for other contexts, or a null one before show, nothing
        // changes.
        if (context instanceof Activity) {
            // Keeps the orientation requested before the lock so restoreOrientation can put it
            // back.
            savedOrientation = ((Activity) context).getRequestedOrientation();
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }

    private void restoreOrientation() {
        if (savedOrientation != null) {
            ((Activity) context).setRequestedOrientation(savedOrientation);
        }
    }
}
