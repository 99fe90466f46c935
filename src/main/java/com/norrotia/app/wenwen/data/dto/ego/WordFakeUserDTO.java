/*
 * Holds a robot opponent's id, name, avatar and win and loss counts, and can cross Android
 * component boundaries either as a Parcelable or as a Serializable. writeToParcel and the Parcel
 * constructor must handle the same five fields in the same order.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WordFakeUserDTO implements Serializable,Parcelable{

    public String id;//数字机器人ID
    public String name;//用户名称
    public String photo;//用户头像
    public int winNum;//用户赢的次数
    public int loseNum;//用户输的次数

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, photo, winNum, loseNum. The Parcel constructor reads by position,
        // so reordering one side alone shifts every later field.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeInt(this.winNum);
        dest.writeInt(this.loseNum);
    }

    public WordFakeUserDTO() {
    }

    protected WordFakeUserDTO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.photo = in.readString();
        this.winNum = in.readInt();
        this.loseNum = in.readInt();
    }

    /**
     * Required by Parcelable: Android looks up this static CREATOR field to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<WordFakeUserDTO> CREATOR = new Creator<WordFakeUserDTO>() {
        @Override
        public WordFakeUserDTO createFromParcel(Parcel source) {
            return new WordFakeUserDTO(source);
        }

        @Override
        public WordFakeUserDTO[] newArray(int size) {
            return new WordFakeUserDTO[size];
        }
    };
}
