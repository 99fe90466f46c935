/*
 * Popup content (code, title, content and an optional PkInfoDTO) that is both Serializable and
 * Parcelable, and MessagePopupDTO nests it. The strings go into the parcel directly, while pkInfo
 * goes through writeSerializable and readSerializable, so this path relies on PkInfoDTO being
 * Serializable.
 */
package com.norrotia.app.wenwen.data.dto.mine.score.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrotia.app.wenwen.data.dto.ego.pk.PkInfoDTO;

import java.io.Serializable;

public class PopupDataDTO implements Serializable,Parcelable {
    public String code;
    public String title;
    public String content;

    /**
     * Optional; a null value is written and read back as null by the parcel's serializable calls.
     */
    public PkInfoDTO pkInfo;

    /**
     * The only public constructor sets title and content; code and pkInfo stay null until they are
     * assigned.
     */
    public PopupDataDTO(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor: code, title,
        // content, pkInfo.
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeSerializable(this.pkInfo);
    }

    /**
     * Reads back the fields written by writeToParcel.
     */
    protected PopupDataDTO(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        // Cast back to PkInfoDTO, because readSerializable returns a plain Serializable.
        this.pkInfo = (PkInfoDTO) in.readSerializable();
    }

    public static final Parcelable.Creator<PopupDataDTO> CREATOR = new Parcelable.Creator<PopupDataDTO>() {
        @Override
        public PopupDataDTO createFromParcel(Parcel source) {
            return new PopupDataDTO(source);
        }

        @Override
        public PopupDataDTO[] newArray(int size) {
            return new PopupDataDTO[size];
        }
    };
}
