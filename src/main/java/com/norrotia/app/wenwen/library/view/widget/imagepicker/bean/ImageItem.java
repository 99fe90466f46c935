/*
 * Carries one image path between screens, either as a Parcelable inside Intent lists or as a
 * Serializable. The parcel holds only the path string.
 */
package com.norrotia.app.wenwen.library.view.widget.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 一张图片（本地路径或网络地址）。两个 ImageItem 的 path 相同即视为同一张图片。
 */
public class ImageItem implements Parcelable, Serializable {

    private String path;

    public ImageItem() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) return false;
        String other = ((ImageItem) o).path;
        // Two items with null paths are equal; a null path and a non-null path are not.
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null path hashes to 0, so items behave correctly in hash-based
        // sets and maps.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only path is written, and createFromParcel reads it back in the same order.
        dest.writeString(path);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            // Uses the no-arg constructor and then sets the field directly, since there is no
            // constructor that takes a path.
            ImageItem item = new ImageItem();
            item.path = source.readString();
            return item;
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
