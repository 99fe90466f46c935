/*
 * Holds the summary of a finished session as four strings: time used, word count, and right and
 * wrong answers. It formats three of them into multi-line text. As a Parcelable it writes and
 * reads all four strings in the same order.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WordUserSummeDTO implements Serializable,Parcelable{

    public String mUsedTimeLength;
    public String mWordSize;
    public String mRightNum;
    public String mWrongNum;

    public WordUserSummeDTO(String mUsedTimeLength, String mWordSize, String mRightNum, String mWrongNum) {
        this.mUsedTimeLength = mUsedTimeLength;
        this.mWordSize = mWordSize;
        this.mRightNum = mRightNum;
        this.mWrongNum = mWrongNum;
    }

    public WordUserSummeDTO() {

    }

    /**
     * Builds three lines, each ending in a newline, from the time and the right and wrong counts.
     * For example, mUsedTimeLength 42, mRightNum 8 and mWrongNum 2 give 共计用时: 42s, 正确单词数: 8 and
     * 错误单词数: 2. Java string concatenation renders a null field as the text null.
     */
    public String getSummeText(){
        String content = "";
        content += "共计用时: "+mUsedTimeLength +"s\n";
        content += "正确单词数: "+mRightNum +"\n";
        content += "错误单词数: "+mWrongNum +"\n";

        return content;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order mUsedTimeLength, mWordSize, mRightNum, mWrongNum must match the reads in the
        // Parcel constructor.
        dest.writeString(this.mUsedTimeLength);
        dest.writeString(this.mWordSize);
        dest.writeString(this.mRightNum);
        dest.writeString(this.mWrongNum);
    }

    protected WordUserSummeDTO(Parcel in) {
        this.mUsedTimeLength = in.readString();
        this.mWordSize = in.readString();
        this.mRightNum = in.readString();
        this.mWrongNum = in.readString();
    }

    public static final Creator<WordUserSummeDTO> CREATOR = new Creator<WordUserSummeDTO>() {
        @Override
        public WordUserSummeDTO createFromParcel(Parcel source) {
            return new WordUserSummeDTO(source);
        }

        @Override
        public WordUserSummeDTO[] newArray(int size) {
            return new WordUserSummeDTO[size];
        }
    };
}
