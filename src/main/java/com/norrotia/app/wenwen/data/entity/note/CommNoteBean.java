/*
 * Holds a note's name, content and image list, and can be passed between Android components as a
 * Parcelable. getPhotoInfo turns the image list into ImageItem objects for the image picker,
 * skipping entries flagged as add. writeToParcel and the Parcel constructor must handle name,
 * content and datas in the same order, or each field is read from the wrong position.
 */
package com.norrotia.app.wenwen.data.entity.note;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class CommNoteBean implements Parcelable {

    private String name;
    private String content;
    /**
     * Starts empty, but setDatas can replace it with null, which getPhotoInfo tolerates by
     * returning an empty list.
     */
    private List<NoteImage> datas = new ArrayList<>();

    public CommNoteBean() {
    }

    /**
     * Builds a fresh list on each call and copies only the path. For example, datas of two real
     * images plus one add entry gives two ImageItems.
     */
    public List<ImageItem> getPhotoInfo() {

        List<ImageItem> rtn = new ArrayList<>();

        if (datas != null && datas.size() > 0) {
            for (NoteImage noteImage : datas) {
                if(!noteImage.isadd()) {
                    ImageItem pinfo = new ImageItem();
                    pinfo.setPath(noteImage.getPath());
                    rtn.add(pinfo);
                }
            }
        }

        return rtn;
    }


    public List<NoteImage> getDatas() {
        return datas;
    }

    public void setDatas(List<NoteImage> datas) {
        this.datas = datas;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeTypedList(this.datas);
    }

    public CommNoteBean(Parcel in) {
        this.name = in.readString();
        this.content = in.readString();
        // A new list is needed because readTypedList fills the list passed to it rather than
        // returning one.
        this.datas = new ArrayList<>();
        in.readTypedList(this.datas, NoteImage.CREATOR);
    }

    public static final Creator<CommNoteBean> CREATOR = new Creator<CommNoteBean>() {
        @Override
        public CommNoteBean createFromParcel(Parcel source) {
            return new CommNoteBean(source);
        }

        @Override
        public CommNoteBean[] newArray(int size) {
            return new CommNoteBean[size];
        }
    };
}
