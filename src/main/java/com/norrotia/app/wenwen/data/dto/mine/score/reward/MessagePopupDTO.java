/*
 * Parcelable wrapper that pairs a popup type string with its PopupDataDTO payload so it can be
 * passed between Android components. writeToParcel writes type and then data, and the Parcel
 * constructor reached through CREATOR reads them back in the same order. The payload is nested as
 * its own Parcelable, so its layout is defined by PopupDataDTO.
 */
package com.norrotia.app.wenwen.data.dto.mine.score.reward;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagePopupDTO implements Parcelable {
    /**
     * Known values for type; the field itself is a plain string, so nothing checks that it matches
     * one of them.
     */
    public static final String TYPE_PK = "pk";
    public static final String TYPE_POPUP = "popup";

    public String type;
    public PopupDataDTO data;

    /**
     * No-arg constructor leaves both type and data null.
     */
    public MessagePopupDTO(){

    }

    public MessagePopupDTO(String type, PopupDataDTO data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // Writes the payload as a nested Parcelable; this must stay after the type string to match
        // the read order in the Parcel constructor.
        dest.writeParcelable(this.data, flags);
    }

    protected MessagePopupDTO(Parcel in) {
        this.type = in.readString();
        // Passes PopupDataDTO's class loader so the nested Parcelable class can be found when the
        // object is unparcelled.
        this.data = in.readParcelable(PopupDataDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessagePopupDTO> CREATOR = new Parcelable.Creator<MessagePopupDTO>() {
        @Override
        public MessagePopupDTO createFromParcel(Parcel source) {
            return new MessagePopupDTO(source);
        }

        @Override
        public MessagePopupDTO[] newArray(int size) {
            return new MessagePopupDTO[size];
        }
    };
}
