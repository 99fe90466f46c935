/*
 * Implements the image-loading interface with Glide 3 request builders: each load method sets
 * placeholders, GIF decoding, listeners or the nested circle transformation and ends with
 * into(view). Cache methods act on the Glide singleton. saveImage, and disk clearing started from
 * the main thread, run on ThreadUtil's executor, and MAIN_HANDLER posts save results back to the
 * main thread. ReadyListener turns Glide's ready callback into a width and height report, and
 * CircleTransformation crops to a circle with an optional ring.
 */
package com.norrotia.app.wenwen.library.util.image.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrotia.app.wenwen.library.util.image.imageloader.glideprogress.ProgressLoadListener;
import com.norrotia.app.wenwen.library.util.image.imageloader.listener.ImageSaveListener;
import com.norrotia.app.wenwen.library.util.image.imageloader.listener.SourceReadyListener;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 基于 Glide 3 的图片加载
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {

    /**
     * Delivers saveImage results on the main thread, since the download and the copy run on a
     * worker.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Glide binds the request to the lifecycle of the view's context, so an Activity context
        // cancels it when that Activity is destroyed.
        Glide.with(imageView.getContext()).load(url).crossFade().into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        // The same resource id is shown while loading and on failure.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).crossFade().into(imageView);
    }

    @Override
    public void loadImageWithAppCxt(String url, ImageView imageView) {
        // The application context ties the request to the app rather than to a screen, so an
        // Activity's lifecycle doesn't stop it.
        Glide.with(imageView.getContext().getApplicationContext()).load(url).crossFade().into(imageView);
    }

    @Override
    public void loadGifImage(String url, int placeholder, ImageView imageView) {
        // asGif expects a GIF source; other images end up with the error drawable.
        Glide.with(imageView.getContext()).load(url).asGif().placeholder(placeholder).error(placeholder).into(imageView);
    }

    @Override
    public void loadCircleImage(String url, int placeholder, ImageView imageView) {
        // A border width of zero makes CircleTransformation skip the ring.
        loadCircleBorderImage(url, placeholder, imageView, 0, 0);
    }

    @Override
    public void loadCircleBorderImage(String url, int placeholder, ImageView imageView, int borderWidth, int borderColor) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CircleTransformation(context, borderWidth, borderColor)).into(imageView);
    }

    /**
     * 只报告完成（100/100）或失败
     */
    @Override
    public void loadImageWithProgress(String url, ImageView imageView, ProgressLoadListener listener) {
        // Both callbacks return false, so Glide still puts the result or the error drawable into
        // the view.
        Glide.with(imageView.getContext()).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                listener.onException();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Reports 100 of 100 once, at the end; there are no intermediate progress values.
                listener.update(100, 100);
                listener.onResourceReady();
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadGifWithPrepareCall(String url, ImageView imageView, SourceReadyListener listener) {
        Glide.with(imageView.getContext()).load(url).asGif().listener(new ReadyListener<>(listener)).into(imageView);
    }

    @Override
    public void loadImageWithPrepareCall(String url, ImageView imageView, int placeholder, SourceReadyListener listener) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder)
                .listener(new ReadyListener<>(listener)).into(imageView);
    }

    /**
     * 磁盘缓存只能在后台线程清除
     */
    @Override
    public void clearImageDiskCache(Context context) {
        Context appContext = context.getApplicationContext();
        // Glide's clearDiskCache must not run on the main thread, so a main-thread call is moved
        // to the executor; on any other thread it runs synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtil.getInstance().execute(() -> Glide.get(appContext).clearDiskCache());
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    @Override
    public void clearImageMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    @Override
    public String getCacheSize(Context context) {
        // Measures the photo cache directory recursively; a missing directory counts as 0.
        long size = getFolderSize(Glide.getPhotoCacheDir(context));
        // Bytes to megabytes with two decimals: 1,572,864 bytes gives "1.50MB".
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * 后台下载原图并复制为 savePath/saveName，结果在主线程回调
     */
    @Override
    public void saveImage(Context context, String url, String savePath, String saveName, ImageSaveListener listener) {
        Context appContext = context.getApplicationContext();
        ThreadUtil.getInstance().execute(() -> {
            boolean success;
            try {
                // get() blocks until Glide has the original-size file in its own cache; copying it
                // out keeps the saved file apart from cache eviction.
                File source = Glide.with(appContext).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                File dir = new File(savePath);
                // If the directory can't be created, opening the output stream below throws and
                // the listener gets onSaveFail.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(new File(dir, saveName))) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            boolean result = success;
            MAIN_HANDLER.post(() -> {
                if (result) {
                    listener.onSaveSuccess();
                } else {
                    listener.onSaveFail();
                }
            });
        });
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and that directory then adds nothing to the
        // total.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 资源就绪时报告宽高
     */
    private static class ReadyListener<R extends Drawable> implements RequestListener<String, R> {

        private final SourceReadyListener mListener;

        ReadyListener(SourceReadyListener listener) {
            mListener = listener;
        }

        @Override
        public boolean onException(Exception e, String model, Target<R> target, boolean isFirstResource) {
            // Failures aren't passed to the listener; returning false lets Glide show the error
            // drawable.
            return false;
        }

        @Override
        public boolean onResourceReady(R resource, String model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // Intrinsic size of the decoded drawable; a drawable without one reports -1.
            mListener.onResourceReady(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
            return false;
        }
    }

    /**
     * 居中裁成圆形，borderWidth 大于 0 时加上 borderColor 的圆环
     */
    private static class CircleTransformation extends BitmapTransformation {

        private final int mBorderWidth;
        private final int mBorderColor;

        CircleTransformation(Context context, int borderWidth, int borderColor) {
            super(context);
            mBorderWidth = borderWidth;
            mBorderColor = borderColor;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Crops the centered square: a 300x200 bitmap gives size 200, x 50 and y 0, and
            // shifting the shader by -50 draws columns 50 to 249.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            // Reuses a pooled bitmap of that size when one is available and allocates a new one
            // otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP repeats edge pixels, which never show because the circle lies inside the
            // source square.
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (x != 0 || y != 0) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (mBorderWidth > 0) {
                Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(mBorderWidth);
                borderPaint.setColor(mBorderColor);
                // A stroke is centered on its path, so shrinking the radius by half the width
                // keeps the ring inside the bitmap: size 200 with width 4 draws radius 98,
                // covering 96 to 100.
                canvas.drawCircle(r, r, r - mBorderWidth / 2f, borderPaint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so each combination of border width and color
            // is cached separately.
            return "CircleTransformation(" + mBorderWidth + "," + mBorderColor + ")";
        }
    }
}
