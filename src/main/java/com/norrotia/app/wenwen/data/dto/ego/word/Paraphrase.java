/*
 * Part-of-speech and meaning pair that can travel both as Serializable and as a Parcelable in
 * Intents or Bundles.
 */
package com.norrotia.app.wenwen.data.dto.ego.word;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 单词释义，JSON: {"attr":"n.","content":"苹果；苹果树"}
 */
public class Paraphrase implements Serializable, Parcelable {

    private static final long serialVersionUID = 2790218834161573610L;

    /**
     * 词性
     */
    private String attr;

    /**
     * 释义内容
     */
    private String content;

    /**
     * No-argument constructor for reflective creation, such as JSON parsing.
     */
    public Paraphrase() {
    }

    public String getAttr() {
        return attr;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, attr then content, must match the reading constructor, or the two
        // strings swap.
        dest.writeString(this.attr);
        dest.writeString(this.content);
    }

    protected Paraphrase(Parcel in) {
        this.attr = in.readString();
        this.content = in.readString();
    }

    /**
     * Android's Parcel looks up this static CREATOR field by name to rebuild instances and arrays.
     */
    public static final Creator<Paraphrase> CREATOR = new Creator<Paraphrase>() {
        @Override
        public Paraphrase createFromParcel(Parcel source) {
            return new Paraphrase(source);
        }

        @Override
        public Paraphrase[] newArray(int size) {
            return new Paraphrase[size];
        }
    };
}
