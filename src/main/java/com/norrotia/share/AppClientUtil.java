/*
 * Reports whether given client apps are installed by asking the PackageManager for their package
 * names.
 */
package com.norrotia.share;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查第三方客户端（微信、QQ、支付宝）是否已安装，分享、第三方登录和支付前调用
 */
public class AppClientUtil {

    /**
     * 微信客户端是否已安装
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * QQ客户端是否已安装
     */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * 支付宝客户端是否已安装
     */
    public static boolean isAliPayAvilible(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * returned as false; flags 0 asks for no extra details.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
