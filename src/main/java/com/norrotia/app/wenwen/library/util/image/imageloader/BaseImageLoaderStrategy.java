/*
 * Lists the image operations the app needs: plain, GIF, circular and bordered loads, loads with
 * callbacks, cache clearing, trimming and sizing, and saving to a file. This lets the loading
 * library be swapped behind one interface.
 */
package com.norrotia.app.wenwen.library.util.image.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.norrotia.app.wenwen.library.util.image.imageloader.glideprogress.ProgressLoadListener;
import com.norrotia.app.wenwen.library.util.image.imageloader.listener.ImageSaveListener;
import com.norrotia.app.wenwen.library.util.image.imageloader.listener.SourceReadyListener;

/**
 * 图片加载策略，ImageLoaderUtil 把调用委托给它
 */
public interface BaseImageLoaderStrategy {

    void loadImage(String url, ImageView imageView);

    void loadImage(Context context, String url, int placeholder, ImageView imageView);

    void loadImageWithAppCxt(String url, ImageView imageView);

    void loadGifImage(String url, int placeholder, ImageView imageView);

    void loadCircleImage(String url, int placeholder, ImageView imageView);

    void loadCircleBorderImage(String url, int placeholder, ImageView imageView, int borderWidth, int borderColor);

    void loadImageWithProgress(String url, ImageView imageView, ProgressLoadListener listener);

    void loadGifWithPrepareCall(String url, ImageView imageView, SourceReadyListener listener);

    void loadImageWithPrepareCall(String url, ImageView imageView, int placeholder, SourceReadyListener listener);

    void clearImageDiskCache(Context context);

    void clearImageMemoryCache(Context context);

    void trimMemory(Context context, int level);

    /**
     * Returns a display string, not a byte count.
     */
    String getCacheSize(Context context);

    /**
     * Reports success or failure through the listener instead of a return value, so it can
     * complete later on another thread.
     */
    void saveImage(Context context, String url, String savePath, String saveName, ImageSaveListener listener);
}
