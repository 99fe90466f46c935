/*
 * Shows an image clipped to a circle. onSizeChanged rebuilds a circular clip path whenever the
 * view's size changes, and onDraw applies it around the normal ImageView drawing. setImageUrl
 * loads the image into this view through Glide without Glide's default animation.
 */
package com.norrotia.app.wenwen.library.view.widget.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 圆形图片（头像）：图片裁成以控件中心为圆心的圆；setImageUrl 用 Glide 加载网络或本地图片。
 */
public class CircleImageView extends ImageView {

    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).dontAnimate().into(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The circle fits the shorter side, e.g. 100×80 gives center (50, 40) and radius 40.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from affecting anything drawn after this view's content.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
