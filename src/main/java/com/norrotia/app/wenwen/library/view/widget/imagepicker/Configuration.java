/*
 * Holds the image-picker options that travel as a Serializable Intent extra to the grid screen.
 * That screen reads the mode, selection limit, camera visibility, folder position and loader type
 * from it. The Activity reference is transient, so it is null in the copy the grid screen
 * receives.
 */
package com.norrotia.app.wenwen.library.view.widget.imagepicker;

import android.app.Activity;

import com.norrotia.app.wenwen.library.util.image.imageloader.ImageLoaderUtil;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.List;

/**
 * 图片选择器的配置，随 Intent 传给 ImageGridActivity（发起页面 context 不随之序列化）。
 * 裁剪相关的项（crop、cropStyle、focus*、outPut*、saveRectangle）只记录，选择器不做裁剪。
 */
public class Configuration implements Serializable {

    /**
     * Because it is transient, this is dropped on serialization, and getContext returns null after
     * an Intent round trip.
     */
    private transient Activity context;
    /**
     * Defaults are multi-select, at most 9 images, and the camera button shown.
     */
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean showCamera = true;
    private boolean crop;
    private int cropStyle;
    private boolean saveRectangle;
    private int outPutX, outPutY, focusWidth, focusHeight;
    private int imageLoaderType = ImageLoaderUtil.LOAD_STRATEGY_DEFAULT;
    /**
     * Index into the folder list the picker loaded; 0 is the all-images folder.
     */
    private int mCurrentImageFolderPosition;
    private List<ImageItem> mSelectedImages;

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * 按 imageLoaderType 取图片加载器；目前只有默认（Glide）一种，其它类型返回 null。
     */
    public ImageLoaderUtil getImageLoader() {
        return imageLoaderType == ImageLoaderUtil.LOAD_STRATEGY_DEFAULT ? ImageLoaderUtil.getInstance() : null;
    }

    public void setImageLoaderType(int imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /**
     * The grid compares this with the current selection count before adding, so a limit of 0 or
     * less blocks every new selection.
     */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getmCurrentImageFolderPosition() {
        return mCurrentImageFolderPosition;
    }

    /**
     * The grid screen uses this to choose which folder's images to show when it opens.
     */
    public void setmCurrentImageFolderPosition(int position) {
        this.mCurrentImageFolderPosition = position;
    }

    public void setmSelectedImages(List<ImageItem> images) {
        this.mSelectedImages = images;
    }
}
