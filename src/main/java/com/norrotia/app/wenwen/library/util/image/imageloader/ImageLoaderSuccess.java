/*
 * Callback that receives the loaded Bitmap once a bitmap load finishes.
 */
package com.norrotia.app.wenwen.library.util.image.imageloader;

import android.graphics.Bitmap;

public interface ImageLoaderSuccess {
    public void onSuccess(Bitmap bitmap);
}
