/*
 * Reads the installed package's versionCode from PackageManager, returning 0 if the app's own
 * package can't be found, so callers always get a number.
 */
package com.norrotia.app.wenwen.library.update;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 更新相关工具
 */
public class UpdateUtil {

    /**
     * 当前安装包的 versionCode，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
