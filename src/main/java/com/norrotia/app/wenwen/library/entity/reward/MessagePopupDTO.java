/*
 * Popup message carried between Android components as a Parcelable, made of a type string compared
 * against TYPE_PK or TYPE_POPUP plus a PopupDataDTO payload. CREATOR is what Android calls to
 * rebuild an instance, so writeToParcel and the Parcel constructor must agree on field order.
 */
package com.norrotia.app.wenwen.library.entity.reward;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagePopupDTO implements Parcelable{

    public static final String TYPE_PK = "pk";

    public static final String TYPE_POPUP = "popup";

    /**
     * 打开页面类型： pk, popup;
     */
    public String type;

    /**
     * 数据对象
     */
    public PopupDataDTO data;

    public static final Creator<MessagePopupDTO> CREATOR = new Creator<MessagePopupDTO>() {
        @Override
        public MessagePopupDTO createFromParcel(Parcel source) {
            return new MessagePopupDTO(source);
        }

        @Override
        public MessagePopupDTO[] newArray(int size) {
            return new MessagePopupDTO[size];
        }
    };

    public MessagePopupDTO() {}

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
        // Write order is type, then data. The Parcel constructor reads in this same order, so
        // changing only one side scrambles the fields.
        dest.writeString(this.type);
        dest.writeParcelable(this.data, flags);
    }

    protected MessagePopupDTO(Parcel in) {
        this.type = in.readString();
        // PopupDataDTO's class loader is passed so the nested Parcelable can be found when it is
        // unparcelled.
        this.data = in.readParcelable(PopupDataDTO.class.getClassLoader());
    }
}
