/*
 * An ImageView with one extra entry point: setImageUrl loads the URL through Glide with fitCenter,
 * so the whole image fits inside the view without cropping.
 */
package com.norrotia.app.wenwen.library.view.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 单词配图控件：setImageUrl 用 Glide 把图片等比缩放到控件内显示。
 */
public class WImageView extends ImageView {

    public WImageView(Context context) {
        super(context);
    }

    public WImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).fitCenter().into(this);
    }
}
