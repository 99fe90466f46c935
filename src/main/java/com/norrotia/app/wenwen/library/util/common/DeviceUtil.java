/*
 * Reports whether external storage is mounted read-write; a read-only mount reports a different
 * state and gives false.
 */
package com.norrotia.app.wenwen.library.util.common;

import android.os.Environment;

/**
 * 设备状态
 */
public class DeviceUtil {

    /**
     * 外部存储（SD卡）已挂载且可读写
     */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
