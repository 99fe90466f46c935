/*
 * Describes one image attached to a note: its path, an optional code, and the flags isadd and
 * isLocal. It is Parcelable so that lists of it can be written inside CommNoteBean. Two instances
 * count as equal when their paths are equal, and List methods such as contains and remove rely on
 * this.
 */
package com.norrotia.app.wenwen.data.entity.note;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteImage implements Parcelable {
    private String path;

    /**
     * By default an image is a real, local entry. CommNoteBean.getPhotoInfo skips any entry whose
     * isadd is true.
     */
    private boolean isadd = false;
    private boolean isLocal = true;

    private String code;

    public NoteImage() {
    }

    public NoteImage(String path,boolean isAdd) {
        setPath(path);
        setIsadd(isAdd);
    }

    public NoteImage(String path, boolean isAdd, boolean isALocal,String code) {
        setPath(path);
        setIsadd(isAdd);
        setIsLocal(isALocal);
        setCode(code);
    }

    public String getPath() {
        return path;
    }

    public boolean isadd() {
        return isadd;
    }

    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean local) {
        isLocal = local;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Compares only path, so images with the same path but different flags or code are equal.
     */
    @Override
    public boolean equals(Object o) {
        NoteImage s = (NoteImage) o;
        return this.getPath().equals(s.getPath());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The Parcel constructor
        // reads fields back in the same order: path, isadd, isLocal, code.
        dest.writeByte(this.isadd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
    }

    public NoteImage(Parcel in) {
        this.path = in.readString();
        this.isadd = in.readByte() != 0;
        this.isLocal = in.readByte() != 0;
        this.code = in.readString();
    }

    public static final Creator<NoteImage> CREATOR = new Creator<NoteImage>() {
        @Override
        public NoteImage createFromParcel(Parcel source) {
            return new NoteImage(source);
        }

        @Override
        public NoteImage[] newArray(int size) {
            return new NoteImage[size];
        }
    };
}
