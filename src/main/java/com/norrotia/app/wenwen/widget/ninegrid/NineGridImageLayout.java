/*
 * Supplies NineGridLayout with image loading through ImageLoaderUtil and passes image clicks and
 * delete requests on to optional listeners. For a single image it sizes the view from the loaded
 * bitmap's proportions and the parent width; other images load without resizing.
 */
package com.norrotia.app.wenwen.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;

import com.norrotia.app.wenwen.data.entity.note.NoteImage;
import com.norrotia.app.wenwen.library.util.image.imageloader.ImageLoaderUtil;

import java.util.List;

public class NineGridImageLayout extends NineGridLayout {

    /**
     * A bitmap taller than three times its width counts as a long image.
     */
    protected static final int MAX_W_H_RATIO = 3;

    public interface onImageClick {
        void onClickImage(int i, String url, List<NoteImage> mImageList);
    }

    private onImageClick imageClick;

    public interface onImageDelet {
        void onDeleteImage(int i, String url, List<NoteImage> mImageList);
    }

    private onImageDelet onImageDelet;

    public NineGridImageLayout.onImageDelet getOnImageDelet() {
        return onImageDelet;
    }

    public void setOnImageDelet(NineGridImageLayout.onImageDelet onImageDelet) {
        this.onImageDelet = onImageDelet;
    }

    public NineGridImageLayout.onImageClick getImageClick() {
        return imageClick;
    }

    public void setImageClick(NineGridImageLayout.onImageClick imageClick) {
        this.imageClick = imageClick;
    }

    public NineGridImageLayout(Context context) {
        super(context);
    }

    public NineGridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, final String url, final int parentWidth) {
        ImageLoaderUtil.getInstance().displayImage(mContext, imageView, (url.contains("://") ? "" : "file://") + url, bitmap -> {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // 图片太长，做特殊处理
            int newW;
            int newH;
            // Example with parentWidth 900: a long 300x1200 bitmap becomes 450x750, a wide 800x400
            // bitmap gives 600x400, and a 400x600 bitmap keeps its ratio at 450x675.
            if (h > w * MAX_W_H_RATIO) {// 高 : 宽 > 3
                newW = parentWidth / 2;
                newH = newW * 5 / 3;
            } else if (h < w) {// 宽 > 高
                newW = parentWidth * 2 / 3;
                newH = newW * 2 / 3;
            } else {// 正常情况
                newW = parentWidth / 2;
                newH = h * newW / w;
            }
            setOneImageLayoutParams(imageView, newW, newH);
        });
        // Returns true whatever the load outcome.
        return true;
    }

    @Override
    protected void displayImage(final RatioImageView imageView, String url) {
        ImageLoaderUtil.getInstance().displayImage(mContext, imageView, url);
    }

    @Override
    protected void onClickImage(int i, String url, List<NoteImage> urlList) {
        // With no listener set, the click is ignored.
        if (imageClick != null)
            imageClick.onClickImage(i, url, urlList);
    }

    @Override
    protected void onDeleteImage(int i, String url, List<NoteImage> urlList) {
        if (onImageDelet != null)
            onImageDelet.onDeleteImage(i, url, urlList);
    }

}
