/*
 * Wraps a Zhendi account user name so it can be passed between Android components as a Parcelable
 * or kept as a Serializable.
 */
package com.norrotia.app.wenwen.data.dto.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 诊帝账号信息
 */
public class ZhendiAccountDTO implements Serializable, Parcelable {

    public String userName;

    public ZhendiAccountDTO(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only userName is written, so the Parcel constructor must read exactly one string.
        parcel.writeString(userName);
    }


    /**
     * Android rebuilds the object through this CREATOR, which delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<ZhendiAccountDTO> CREATOR = new Creator<ZhendiAccountDTO>() {
        @Override
        public ZhendiAccountDTO createFromParcel(Parcel in) {
            return new ZhendiAccountDTO(in);
        }

        @Override
        public ZhendiAccountDTO[] newArray(int size) {
            return new ZhendiAccountDTO[size];
        }
    };

    protected ZhendiAccountDTO(Parcel in) {
        this.userName = in.readString();
    }
}
