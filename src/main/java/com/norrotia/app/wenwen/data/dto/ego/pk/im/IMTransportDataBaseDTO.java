/*
 * Payload shared by the PK message types, carrying player, room, word and timing fields. It can
 * travel as JSON, where isRight goes through a custom Boolean adapter, through Java serialization,
 * or as an Android Parcel. The Parcel constructor and writeToParcel must list fields in the same
 * order because a Parcel stores no field names, and CREATOR rebuilds instances from that stream.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.norrotia.app.wenwen.library.json.BooleanTypeAdapter;

import java.io.Serializable;

public class IMTransportDataBaseDTO implements Serializable, Parcelable {
    private static final long serialVersionUID = -6845152628343489779L;

    public String identifier;

    public String chatRoomId;

    public String times;

    public String wordId;

    /**
     * JSON reads isRight through BooleanTypeAdapter instead of Gson's default Boolean handling;
     * the boxed type lets it stay null.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    public Boolean isRight;

    public String pkModeType;

    public String nickname;

    public String pkInfoId;

    public int totalTime;

    public int index;

    public long timeOutLength;

    public long invateTimestamp;

    public String platformName;

    /**
     * The field initializer runs before both constructors, so instances rebuilt from a Parcel also
     * start with 1 here.
     */
    public long imTimeStamp = 1;

    public IMTransportDataBaseDTO() {
    }

    protected IMTransportDataBaseDTO(Parcel in) {
        identifier = in.readString();
        chatRoomId = in.readString();
        times = in.readString();
        wordId = in.readString();
        // readValue pairs with writeValue, which records null as well, so a null isRight survives
        // the round trip.
        isRight = (Boolean) in.readValue(Boolean.class.getClassLoader());
        pkModeType = in.readString();
        nickname = in.readString();
        pkInfoId = in.readString();
        totalTime = in.readInt();
        index = in.readInt();
        // invateTimestamp comes before timeOutLength here, matching the write order; swapping
        // either side mixes up the two longs.
        invateTimestamp = in.readLong();
        timeOutLength = in.readLong();
        platformName = in.readString();
    }

    @Override
    public String toString() {
        return "IMTransportDataBaseDTO{" +
                "identifier='" + identifier + '\'' +
                ", chatRoomId='" + chatRoomId + '\'' +
                ", times='" + times + '\'' +
                ", wordId='" + wordId + '\'' +
                ", isRight=" + isRight +
                ", pkModeType='" + pkModeType + '\'' +
                ", nickname='" + nickname + '\'' +
                ", pkInfoId='" + pkInfoId + '\'' +
                ", totalTime=" + totalTime +
                ", index=" + index +
                ", invateTimestamp=" + invateTimestamp +
                ", timeOutLength=" + timeOutLength +
                ", platformName='" + platformName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(chatRoomId);
        dest.writeString(times);
        dest.writeString(wordId);
        dest.writeValue(isRight);
        dest.writeString(pkModeType);
        dest.writeString(nickname);
        dest.writeString(pkInfoId);
        dest.writeInt(totalTime);
        dest.writeInt(index);
        dest.writeLong(invateTimestamp);
        dest.writeLong(timeOutLength);
        dest.writeString(platformName);
    }

    /**
     * Required by Parcelable: createFromParcel hands the Parcel to the protected constructor, and
     * newArray sizes typed arrays.
     */
    public static final Parcelable.Creator<IMTransportDataBaseDTO> CREATOR = new Parcelable.Creator<IMTransportDataBaseDTO>() {
        @Override
        public IMTransportDataBaseDTO createFromParcel(Parcel source) {
            return new IMTransportDataBaseDTO(source);
        }

        @Override
        public IMTransportDataBaseDTO[] newArray(int size) {
            return new IMTransportDataBaseDTO[size];
        }
    };
}
