/*
 * School record that is both Parcelable and Serializable. The display getters replace empty text
 * with "暂无" and cut the creation time down to its first token. writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types: strings, with ints
 * for auditState, isRecommend, isBrand and topicInvitation. A mismatch shifts every later field.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.school;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

/**
 * 机构
 */

public class SchoolBean implements Parcelable, Serializable {

    public String id;

    public String no;

    public String name;

    public String description;
    public String icon1;
    public String icon2;
    public String picture;
    public String address;
    public String phone;
    public String createUserId;
    /**
     * Private, so callers get it through getCreatetime, which trims it.
     */
    private String createtime;
    public String auditUserId;
    public String audittime;
    public int auditState;
    public String auditDesc;
    public int isRecommend;

    /**
     * Defaults to "0" and is not part of the parcel, so a school rebuilt from a parcel always has
     * "0" here.
     */
    public String courseNum = "0";
    public int isBrand;
    public int topicInvitation;

    public SchoolBean() {
    }

    /**
     * Lightweight constructor for list items that need only id, name and icon.
     */
    public SchoolBean(String id, String name, String icon1) {
        this.id = id;
        this.name = name;
        this.icon1 = icon1;
    }

    /**
     * Reads fields in the order writeToParcel writes them, using readInt exactly where writeInt
     * was used.
     */
    protected SchoolBean(Parcel in) {
        this.id = in.readString();
        this.no = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.icon1 = in.readString();
        this.icon2 = in.readString();
        this.picture = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.createUserId = in.readString();
        this.createtime = in.readString();
        this.auditUserId = in.readString();
        this.audittime = in.readString();
        this.auditState = in.readInt();
        this.auditDesc = in.readString();
        this.isRecommend = in.readInt();
        this.isBrand = in.readInt();
        this.topicInvitation = in.readInt();
    }

    /**
     * Android uses this creator to rebuild schools and arrays of schools from a parcel.
     */
    public static final Creator<SchoolBean> CREATOR = new Creator<SchoolBean>() {
        @Override
        public SchoolBean createFromParcel(Parcel source) {
            return new SchoolBean(source);
        }

        @Override
        public SchoolBean[] newArray(int size) {
            return new SchoolBean[size];
        }
    };

    /**
     * Returns the text before the first space, for example "D T" gives "D". An empty value gives
     * "" rather than "暂无".
     */
    public String getCreatetime() {
        return StringUtils.isEmpty(createtime) ? "" : StringUtils.split(createtime, " ")[0];
    }

    /**
     * The address, phone and description getters all fall back to "暂无" when the field is empty.
     */
    public String getAddress() {
        return StringUtils.isEmpty(address) ? "暂无" : address;
    }

    public String getDescription() {
        return StringUtils.isEmpty(description) ? "暂无" : description;
    }

    public String getPhone() {
        return StringUtils.isEmpty(phone) ? "暂无" : phone;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.no);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.icon1);
        dest.writeString(this.icon2);
        dest.writeString(this.picture);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.createUserId);
        dest.writeString(this.createtime);
        dest.writeString(this.auditUserId);
        dest.writeString(this.audittime);
        dest.writeInt(this.auditState);
        dest.writeString(this.auditDesc);
        dest.writeInt(this.isRecommend);
        dest.writeInt(this.isBrand);
        dest.writeInt(this.topicInvitation);
    }
}
