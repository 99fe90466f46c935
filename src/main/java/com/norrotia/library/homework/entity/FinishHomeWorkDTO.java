/*
 * Serializable and Parcelable record of a homework id and a word status string. writeToParcel
 * writes homeworkId and then wordStatus, and the Parcel constructor reads them back in that order,
 * so CREATOR rebuilds the same pair. A new field has to be added at the same position in both
 * methods, or every value after it is read into the wrong field.
 */
package com.norrotia.library.homework.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FinishHomeWorkDTO implements Serializable, Parcelable {
    public String homeworkId;
    public String wordStatus;

    public FinishHomeWorkDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.homeworkId);
        dest.writeString(this.wordStatus);
    }

    protected FinishHomeWorkDTO(Parcel in) {
        this.homeworkId = in.readString();
        this.wordStatus = in.readString();
    }

    public static final Creator<FinishHomeWorkDTO> CREATOR = new Creator<FinishHomeWorkDTO>() {
        @Override
        public FinishHomeWorkDTO createFromParcel(Parcel source) {
            return new FinishHomeWorkDTO(source);
        }

        @Override
        public FinishHomeWorkDTO[] newArray(int size) {
            return new FinishHomeWorkDTO[size];
        }
    };
}
