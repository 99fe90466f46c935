/*
 * Parcelable school-stage record with id, name, sort key and description. The Parcel constructor
 * and writeToParcel must use the same order (id, name, sort, description), or values end up in the
 * wrong fields when the stage is rebuilt.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学段
 */

public class StageBean implements Parcelable {

    public String id;
    public String name;
    /**
     * The sort key is kept as a string, so any numeric ordering is up to the caller.
     */
    public String sort;
    public String description;

    public StageBean() {
    }

    /**
     * Reads back the four strings in the order writeToParcel writes them.
     */
    protected StageBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.sort = in.readString();
        this.description = in.readString();
    }

    public static final Creator<StageBean> CREATOR = new Creator<StageBean>() {
        @Override
        public StageBean createFromParcel(Parcel source) {
            return new StageBean(source);
        }

        @Override
        public StageBean[] newArray(int size) {
            return new StageBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.sort);
        dest.writeString(this.description);
    }
}
