/*
 * Word entry identified by its id, carried both through Java serialization and as an Android
 * Parcel. Equality and hashing look only at the id with letter case ignored, so entries whose ids
 * differ only in case count as the same element in sets and lists, whatever their names. Only id,
 * name and wordBookId cross a Parcel; the other fields come back null after createFromParcel.
 */
package com.norrotia.library.homework.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

public class BookWordDTO implements Serializable, Parcelable {
    public String id;
    public String name;
    public String wordBookId;

    public String stress;
    public String symbolEn;
    public String spell;
    public String meaning;
    public String variant;
    public String paraphrase;
    public Integer type;

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a BookWordDTO, null included, is unequal; otherwise only the two
        // ids are compared, through StringUtils.equalsIgnoreCase.
        if (obj instanceof BookWordDTO) {
            BookWordDTO paraphrase = (BookWordDTO) obj;
            return StringUtils.equalsIgnoreCase(paraphrase.id, this.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: hashes the id with case folded per character.
        if (id == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < id.length(); i++) {
            // Casing each char upper then lower makes "AbC" and "abc" produce the same hash, so
            // ids that are equal ignoring case hash alike.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return h;
    }

    public BookWordDTO(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public BookWordDTO(String id, String name, String wordBookId) {
        this.id = id;
        this.name = name;
        this.wordBookId = wordBookId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor: id, then name,
        // then wordBookId.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.wordBookId);
    }

    public BookWordDTO() {
    }

    protected BookWordDTO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.wordBookId = in.readString();
    }

    public static final Parcelable.Creator<BookWordDTO> CREATOR = new Parcelable.Creator<BookWordDTO>() {
        @Override
        public BookWordDTO createFromParcel(Parcel source) {
            return new BookWordDTO(source);
        }

        @Override
        public BookWordDTO[] newArray(int size) {
            return new BookWordDTO[size];
        }
    };

    public BookWordDTO(String id) {
        this.id = id;
    }
}
