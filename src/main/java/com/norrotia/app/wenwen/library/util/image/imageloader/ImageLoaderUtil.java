package com.norrotia.app.wenwen.library.util.image.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.image.imageloader.glideprogress.ProgressLoadListener;
import com.norrotia.app.wenwen.library.util.image.imageloader.listener.ImageSaveListener;
import com.norrotia.app.wenwen.library.util.image.imageloader.listener.SourceReadyListener;

public class ImageLoaderUtil {

    public static final int PIC_DEFAULT_TYPE = 0;
    public static final int LOAD_STRATEGY_DEFAULT = 0;


    /**
     * Strategy that receives every delegated call. It is shared by all users of the singleton, so
     * replacing it affects every later call.
     */
    private BaseImageLoaderStrategy mStrategy;
    public ImageLoaderUtil() {
        mStrategy = new GlideImageLoaderStrategy();
    }

    private static ImageLoaderUtil mInstance = null;

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static ImageLoaderUtil getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoaderUtil();
                }
            }
        }
        return mInstance;
    }

    public void loadImage(String url, int placeholder, ImageView imageView) {
        // A null view, or a view without a context, means nothing is loaded and no callback runs.
        // Unlike the other overloads, this one also passes the view's context to the strategy.
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadImage(imageView.getContext(), url, placeholder, imageView);
    }

    public void loadGifImage(String url, int placeholder, ImageView imageView){
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadGifImage(url, placeholder, imageView);
    }

    public void loadCircleImage(String url, int placeholder, ImageView imageView){
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadCircleImage(url, placeholder, imageView);
    }

    public void loadCircleBorderImage(String url, int placeholder, ImageView imageView, int borderWidth, int color){
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadCircleBorderImage(url, placeholder, imageView, borderWidth, color);
    }

    /**
     * 进行图片加载,默认加载方式
     * @param url
     * @param imageView
     */
    public void loadImage(String url, ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadImage(url, imageView);
    }

    public void loadImageWithAppCxt(String url, ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadImageWithAppCxt(url, imageView);
    }

    public void loadImageWithProgress(String url, ImageView imageView, ProgressLoadListener progressLoadListener) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadImageWithProgress(url, imageView, progressLoadListener);
    }

    public void loadGifWithPrepareCall(String url, ImageView imageView, SourceReadyListener resourceListener){
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadGifWithPrepareCall(url,imageView,resourceListener);
    }

    public void loadImageWithPrepareCall(String url, ImageView imageView, int placeholder ,SourceReadyListener resourceListener){
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        mStrategy.loadImageWithPrepareCall(url,imageView,placeholder,resourceListener);
    }

    /**
     * Later calls from every caller go to the new strategy. Passing null makes the next delegated
     * call throw NullPointerException.
     */
    public void setLoadImgStrategy(BaseImageLoaderStrategy s){
        mStrategy = s;
    }

    /**
     * 清除图片磁盘缓存
     */
    public void clearImageDiskCache(Context context) {
        mStrategy.clearImageDiskCache(context);
    }

    /**
     * 清除图片内存缓存
     */
    public void clearImageMemoryCache(Context context) {
        mStrategy.clearImageMemoryCache(context);
    }

    /**
     * 根据不同内存状态，处理不同的业务
     * 防止内存不足的时候"OOM"
     * @param level
     */
    public void trimMemory(Context context, int level) {
        mStrategy.trimMemory(context,level);
    }

    /**
     * 清除图片所有缓存
     */
    public void clearImageAllCache(Context context) {
        // Both clears receive the application context obtained from the given context, with the
        // disk cache cleared before the memory cache. A null context throws before either clear
        // runs.
        clearImageDiskCache(context.getApplicationContext());
        clearImageMemoryCache(context.getApplicationContext());
    }

    /**
     * 获取框架本身磁盘缓存的大小
     * @param context
     * @return
     */
    public String getCacheSize(Context context) {
        // Returns the size text exactly as the strategy formats it; this class does no conversion.
        return mStrategy.getCacheSize(context);
    }

    /**
     * 保存图片
     * @param savePath
     * @param saveName
     * @param context
     * @param url
     */
    public void saveImage(Context context,String url, String savePath,String saveName, ImageSaveListener listener) {
        mStrategy.saveImage(context,url, savePath, saveName, listener);
    }


    public void displayImage(Context mContext, final ImageView imageView, String imageUri, final ImageLoaderSuccess success) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        if (imageUri.startsWith("drawable://")) {
            imageView.setImageResource(Integer.parseInt(StringUtils.stripStart(imageUri, "drawable://")));
            return;
        }

        // asBitmap makes Glide decode a Bitmap and hand it to the SimpleTarget below instead of
        // the view. DiskCacheStrategy.ALL caches both the source and the transformed result on
        // disk, and skipMemoryCache(false) keeps the memory cache in use.
        Glide.with(mContext)
                .load(imageUri)
                .asBitmap()
                .centerCrop()
                .placeholder(com.norrotia.app.wenwen.library.R.drawable.img_default_image)//图片未加载出来，占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // With a callback, the caller owns displaying the bitmap and the view is
                        // left untouched. Without one, the bitmap is set on the view directly.
                        if (success != null) {
                            success.onSuccess(resource);
                        }else {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }


    /**
     * Unlike the other overloads, this one has no null guard on the view. It loads into the view
     * itself, so Glide manages the placeholder and the crossFade from the placeholder to the
     * result.
     */
    public void displayImage(Context mContext, final ImageView imageView, String imageUri) {
        if (imageUri.startsWith("drawable://")) {
            imageView.setImageResource(Integer.parseInt(StringUtils.stripStart(imageUri, "drawable://")));
            return;
        }

        Glide.with(mContext)
                .load(imageUri)
                .centerCrop()
                .placeholder(com.norrotia.app.wenwen.library.R.drawable.img_default_image)//图片未加载出来，占位图片
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * The request is tied to the given activity through Glide.with(activity). override decodes at
     * widthPix by heightPix before centerCrop is applied. The same default image serves as both
     * the placeholder and the error image.
     */
    public void displayImage(Activity activity, String imgPath,
                             ImageView target, int widthPix, int heightPix) {
        if (target == null || target.getContext() == null) {
            return;
        }
        if (imgPath.startsWith("drawable://")) {
            target.setImageResource(Integer.parseInt(StringUtils.stripStart(imgPath, "drawable://")));
            return;
        }
        Glide.with(activity)
                .load(imgPath)
                .asBitmap()
                .override(widthPix, heightPix)
                .centerCrop()
                .placeholder(com.norrotia.app.wenwen.library.R.drawable.img_default_image)//图片未加载出来，占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(com.norrotia.app.wenwen.library.R.drawable.img_default_image)//加载出错显示的图片
                .into(target);

    }


}
