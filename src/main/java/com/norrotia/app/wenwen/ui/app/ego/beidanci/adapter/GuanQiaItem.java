/*
 * Holds one entry for a multi-type list: an item type, which a multi-item adapter reads through
 * getItemType to choose how to show it, plus five strings and an index set by the constructor. The
 * object can travel through a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR is what Android uses to rebuild the object.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuanQiaItem implements MultiItemEntity, Parcelable {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_CURRENT = 2;

    /**
     * Defaults to TYPE_NORMAL, but both constructors overwrite it: the public one with its
     * argument and the Parcel one with the first int read.
     */
    private int itemType = TYPE_NORMAL;//分类

    public String mCikuId;
    public String mGuangQiaId;
    public String mCurGuangQiaName;
    public String mCiKuName;
    public String mTotalGuanQia;
    public int index;

    public GuanQiaItem(int itemType, String mCikuId, String mGuangQiaId, String mCurGuangQiaName, String mCiKuName, String mTotalGuanQia, int index) {
        this.itemType = itemType;
        this.mCikuId = mCikuId;
        this.mGuangQiaId = mGuangQiaId;
        this.mCurGuangQiaName = mCurGuangQiaName;
        this.mCiKuName = mCiKuName;
        this.mTotalGuanQia = mTotalGuanQia;
        this.index = index;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below. Adding,
        // removing or reordering a field on only one side shifts every later read onto the wrong
        // value.
        dest.writeInt(this.itemType);
        dest.writeString(this.mCikuId);
        dest.writeString(this.mGuangQiaId);
        dest.writeString(this.mCurGuangQiaName);
        dest.writeString(this.mCiKuName);
        dest.writeString(this.mTotalGuanQia);
        dest.writeInt(this.index);
    }

    protected GuanQiaItem(Parcel in) {
        this.itemType = in.readInt();
        this.mCikuId = in.readString();
        this.mGuangQiaId = in.readString();
        this.mCurGuangQiaName = in.readString();
        this.mCiKuName = in.readString();
        this.mTotalGuanQia = in.readString();
        this.index = in.readInt();
    }

    /**
     * The Parcelable contract requires this exact name, CREATOR, because Android looks it up to
     * rebuild single items and arrays from a Parcel.
     */
    public static final Creator<GuanQiaItem> CREATOR = new Creator<GuanQiaItem>() {
        @Override
        public GuanQiaItem createFromParcel(Parcel source) {
            return new GuanQiaItem(source);
        }

        @Override
        public GuanQiaItem[] newArray(int size) {
            return new GuanQiaItem[size];
        }
    };
}
