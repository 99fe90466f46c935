/*
 * Carries a teacher's name between Android components as a Parcelable and also supports Java
 * serialization.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.teacher;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 老师
 */

public class TeacherBean implements Parcelable, Serializable {

    public String name;

    public TeacherBean() {
    }

    protected TeacherBean(Parcel in) {
        // Reads back the single string that writeToParcel writes; any added field must be written
        // and read in the same order.
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    /**
     * Android uses this static field to rebuild instances from a parcel and to allocate typed
     * arrays.
     */
    public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel source) {
            return new TeacherBean(source);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };
}
