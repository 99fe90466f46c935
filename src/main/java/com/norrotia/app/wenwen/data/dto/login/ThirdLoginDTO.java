/*
 * Profile data from a third-party login (open id, provider type, nickname, sex, photo). It is both
 * Serializable and an Android Parcelable, so it can be passed in Intents or Bundles either way.
 */
package com.norrotia.app.wenwen.data.dto.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ThirdLoginDTO implements Serializable,Parcelable{

    public String openId;
    public String type;
    public String nickname;
    public String sex;
    public String photo;

    public ThirdLoginDTO(String openId,String type,String nickname,String sex,String photo){
        this.openId = openId;
        this.type = type;
        this.nickname = nickname;
        this.sex = sex;
        this.photo = photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; reordering one
        // side shifts every later field into the wrong property.
        dest.writeString(this.openId);
        dest.writeString(this.type);
        dest.writeString(this.nickname);
        dest.writeString(this.sex);
        dest.writeString(this.photo);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Creator<ThirdLoginDTO> CREATOR = new Creator<ThirdLoginDTO>() {
        @Override
        public ThirdLoginDTO createFromParcel(Parcel source) {
            return new ThirdLoginDTO(source);
        }

        @Override
        public ThirdLoginDTO[] newArray(int size) {
            return new ThirdLoginDTO[size];
        }
    };

    /**
     * Reads the five strings back in exactly the order writeToParcel wrote them.
     */
    protected ThirdLoginDTO(Parcel in) {
        this.openId = in.readString();
        this.type = in.readString();
        this.nickname = in.readString();
        this.sex = in.readString();
        this.photo = in.readString();
    }
}
