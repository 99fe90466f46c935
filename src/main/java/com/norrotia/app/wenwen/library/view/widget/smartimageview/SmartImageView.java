/*
 * An ImageView that loads its picture from an address through Glide.
 */
package com.norrotia.app.wenwen.library.view.widget.smartimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片控件：setImageUrl 用 Glide 加载地址（http(s) 或本地路径）到自身。
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        // Glide ties the request to this view's context, and a new call replaces a load still
        // pending for this view.
        Glide.with(getContext()).load(url).into(this);
    }
}
