/*
 * Runs an app update from update info that was fetched elsewhere. doCheckFinish chooses between a
 * toast, doing nothing, a silent download and a dialog, and update downloads the package on a
 * worker thread. The worker reports back through a main-looper handler in the order onStart,
 * onProgress, then onFinish or setError, so the notification builder made in onStart exists before
 * any progress arrives. setInfo must be called before doCheckFinish, ignore or update, since each
 * reads mInfo; update sets mApkFile, which install later reads.
 */
package com.norrotia.app.wenwen.library.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.netstate.NetUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 版本更新：提示用户（静默更新时不提示），下载安装包并在通知栏显示进度，下载完成后安装。
 * 更新信息由接口取得后通过 setInfo 传入。
 */
public class UpdateAgent implements IUpdateAgent, IDownloadAgent {

    /**
     * Preferences file that keeps the versionCode the user chose to ignore; doCheckFinish reads it
     * with a default of -1.
     */
    private static final String SP_NAME = "update_agent";
    private static final String KEY_IGNORE = "ignore_version_code";
    private static final String CHANNEL_ID = "update";

    private final Context mContext;
    private final boolean mIsManual;
    private final boolean mIsWifiOnly;
    private final int mNotifyId;
    /**
     * Moves every callback from the download thread onto the main thread, where toasts and
     * notification updates run, keeping the order in which they were posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UpdateInfo mInfo;
    private File mApkFile;
    private NotificationCompat.Builder mNotificationBuilder;

    /**
     * @param url        检查更新的地址（更新信息改由接口取得，不再使用）
     * @param isManual   用户主动检查：没有新版本时提示
     * @param isWifiOnly 静默更新只在 Wi-Fi 下下载
     * @param notifyId   下载进度通知的 id
     */
    public UpdateAgent(Context context, String url, boolean isManual, boolean isWifiOnly, int notifyId) {
        mContext = context;
        mIsManual = isManual;
        mIsWifiOnly = isWifiOnly;
        mNotifyId = notifyId;
    }

    public void setInfo(UpdateInfo info) {
        mInfo = info;
    }

    @Override
    public UpdateInfo getInfo() {
        return mInfo;
    }

    public void doCheckFinish() {
        // Null info counts as no update; only a check the user started shows the toast.
        if (mInfo == null || !mInfo.needUpdate) {
            if (mIsManual) {
                Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Skips only the exact ignored versionCode, and only while the new info is still
        // ignorable: ignoring 12 hides 12 but not 13.
        if (mInfo.isIgnorable && getSharedPreferences().getInt(KEY_IGNORE, -1) == mInfo.versionCode) {
            return;
        }
        if (mInfo.isSilent) {
            // Silent updates never show a dialog; when Wi-Fi-only is set and Wi-Fi is off, this
            // check skips the download.
            if (!mIsWifiOnly || NetUtils.isWifiConnected(mContext)) {
                update();
            }
            return;
        }
        // A forced update's dialog can't be cancelled, and the block below adds the later and
        // ignore buttons only when the update isn't forced.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(mInfo.getUpdateTitle())
                .setMessage(mInfo.getVersionNameDesc() + "\n" + mInfo.getSizeDesc() + "\n\n" + mInfo.getUpdateContentDesc())
                .setCancelable(!mInfo.isForce)
                .setPositiveButton("立即更新", (dialog, which) -> update());
        if (!mInfo.isForce) {
            builder.setNegativeButton("以后再说", null);
            if (mInfo.isIgnorable) {
                builder.setNeutralButton("忽略该版", (dialog, which) -> ignore());
            }
        }
        builder.show();
    }

    @Override
    public void ignore() {
        // Stores the current versionCode so later checks of that same ignorable version are
        // skipped.
        getSharedPreferences().edit().putInt(KEY_IGNORE, mInfo.versionCode).apply();
    }

    /**
     * 在后台线程下载到缓存目录，有 md5 时校验
     */
    @Override
    public void update() {
        // Uses the internal cache when getExternalCacheDir returns null because external storage
        // is unavailable.
        File dir = mContext.getExternalCacheDir() == null ? mContext.getCacheDir() : mContext.getExternalCacheDir();
        // The file is named by versionCode, so downloading the same version again overwrites the
        // earlier file.
        mApkFile = new File(dir, "update_" + mInfo.versionCode + ".apk");
        new Thread(() -> {
            // Posted before any progress post, so onStart builds the notification before
            // onProgress uses it.
            mHandler.post(this::onStart);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mInfo.url).openConnection();
                // getContentLength gives -1 when the server sends no length; progress then stays 0
                // until the download finishes.
                long total = connection.getContentLength();
                long read = 0;
                int lastProgress = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(mApkFile)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        read += len;
                        // Long arithmetic prevents overflow: 1,000,000 of 2,000,000 bytes gives
                        // 50. Posting only when the percentage changes keeps updates to about 101,
                        // not one per 8 KB buffer.
                        int progress = total > 0 ? (int) (read * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mHandler.post(() -> onProgress(progress));
                        }
                    }
                } finally {
                    // Disconnects even when reading or writing throws.
                    connection.disconnect();
                }
                // md5() returns lowercase hex, so the comparison ignores case; an empty md5 skips
                // the check.
                if (!StringUtils.isEmpty(mInfo.md5) && !mInfo.md5.equalsIgnoreCase(md5(mApkFile))) {
                    throw new UpdateError(UpdateError.DOWNLOAD_MD5_ERROR, "安装包校验失败");
                }
                mHandler.post(this::onFinish);
            } catch (UpdateError error) {
                mHandler.post(() -> setError(error));
            } catch (Exception e) {
                mHandler.post(() -> setError(new UpdateError(UpdateError.DOWNLOAD_NETWORK_ERROR, "安装包下载失败")));
            }
        }).start();
    }

    @Override
    public void onStart() {
        NotificationManager manager = getNotificationManager();
        // Android O and later require a channel; creating one again with the same id doesn't add a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        mNotificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(mInfo.getUpdateTitle())
                .setContentText("正在下载")
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(mNotifyId, mNotificationBuilder.build());
    }

    @Override
    public void onProgress(int progress) {
        // Reuses the builder from onStart, so the title and ongoing flag stay unchanged.
        mNotificationBuilder.setProgress(100, progress, false).setContentText("正在下载 " + progress + "%");
        getNotificationManager().notify(mNotifyId, mNotificationBuilder.build());
    }

    @Override
    public void onFinish() {
        getNotificationManager().cancel(mNotifyId);
        // Without auto-install the downloaded file stays in the cache and nothing more happens.
        if (mInfo.isAutoInstall) {
            install();
        }
    }

    @Override
    public void setError(UpdateError error) {
        getNotificationManager().cancel(mNotifyId);
        Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Android 7.0 及以上通过 UpdateFileProvider（authority 为 包名.updatefileprovider）提供安装包
     */
    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".updatefileprovider", mApkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(mApkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        }
        // Signum 1 treats the digest as positive, and %032x keeps leading zeros, so a digest that
        // starts with byte 0x0a yields "0a..." rather than 31 digits.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
