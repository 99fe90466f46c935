/*
 * Sends a share either straight to the platform named in the map or through a platform list page
 * chosen by screen orientation, whose selection comes back to share.
 */
package com.norrotia.share.onekeyshare;

import android.content.Context;
import android.content.res.Configuration;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.norrotia.share.onekeyshare.themes.classic.PlatformPage;
import com.norrotia.share.onekeyshare.themes.classic.land.PlatformPageLand;
import com.norrotia.share.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.HashMap;

/**
 * 经典样式的分享界面：已指定平台时直接分享；否则按屏幕方向展示横屏或竖屏的平台列表页，
 * 选中的平台由share完成分享，结果回调给OnekeyShare设置的callback
 */
public class OnekeyShareThemeImpl {
    private final HashMap<String, Object> shareParamsMap;
    private final boolean disableSSO;
    private final PlatformActionListener callback;

    OnekeyShareThemeImpl(HashMap<String, Object> shareParamsMap, boolean disableSSO, PlatformActionListener callback) {
        this.shareParamsMap = shareParamsMap;
        this.disableSSO = disableSSO;
        this.callback = callback;
    }

    void show(Context context) {
        // The value must be a String, or the cast throws.
        String platform = (String) shareParamsMap.get("platform");
        if (platform != null) {
            share(ShareSDK.getPlatform(platform));
            return;
        }
        PlatformPage page;
        // Orientation is read once, when show is called.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            page = new PlatformPageLand(this);
        } else {
            page = new PlatformPagePort(this);
        }
        page.show(context);
    }

    /**
     * 分享到指定平台
     */
    public void share(Platform platform) {
        // Settings are applied before share so that this share uses the SSO flag and reports to
        // the callback.
        platform.SSOSetting(disableSSO);
        platform.setPlatformActionListener(callback);
        // Share parameters are built from the map's contents at this moment.
        platform.share(new Platform.ShareParams(shareParamsMap));
    }
}
