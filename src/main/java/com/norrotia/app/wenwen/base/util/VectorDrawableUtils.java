/*
 * Loads a drawable, vectors included, through AppCompatResources and tints it with a color
 * resource.
 */
package com.norrotia.app.wenwen.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

/**
 * 取得着色后的（矢量）图片
 */
public class VectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawableResId, int colorResId) {
        // mutate() gives this copy its own state, so the tint does not leak to other uses of the
        // same resource.
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableResId)).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResId));
        return drawable;
    }
}
