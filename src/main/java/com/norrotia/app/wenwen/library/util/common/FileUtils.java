/*
 * Creates a uniquely named JPEG file to receive a camera capture.
 */
package com.norrotia.app.wenwen.library.util.common;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 在应用的图片目录（没有外部存储时为缓存目录）下新建拍照用的临时文件
     */
    public static File createTmpFile(Activity activity) throws IOException {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // cache directory is used.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        // createTempFile adds random digits after the timestamp prefix, which is precise to the
        // second, so two calls in the same second still get different files.
        return File.createTempFile(name, ".jpg", dir);
    }
}
