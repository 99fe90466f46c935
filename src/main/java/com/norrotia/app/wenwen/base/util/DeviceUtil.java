/*
 * Collects device and app facts into a DeviceInfoDTO from an Activity's display and package
 * manager.
 */
package com.norrotia.app.wenwen.base.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.norrotia.app.wenwen.data.dto.system.DeviceInfoDTO;

import java.util.Locale;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 系统、品牌、系统版本、型号、分辨率(宽x高)、屏幕尺寸(英寸)、app版本名
     */
    public static DeviceInfoDTO getDeviceInfo(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the full panel, including system bars, unlike getMetrics.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Diagonal in inches from the physical size of each axis, pixels divided by dpi. For
        // example, 1080x1920 at 400 dpi on both axes gives sqrt(2.7^2 + 4.8^2), about 5.51, which
        // is formatted as "5.5".
        double inches = Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
        String appVersion;
        try {
            appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        return new DeviceInfoDTO("android", Build.BRAND, Build.VERSION.RELEASE, Build.MODEL,
                dm.widthPixels + "x" + dm.heightPixels, String.format(Locale.US, "%.1f", inches), appVersion);
    }
}
