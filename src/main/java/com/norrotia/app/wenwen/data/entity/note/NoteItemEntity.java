/*
 * One row in the note list. The type, taken from the adapter's ITEM_TYPE, marks the row as a
 * folder or a note, and note fields such as content, attachments and folderId sit alongside it.
 */
package com.norrotia.app.wenwen.data.entity.note;

import android.text.TextUtils;

import com.norrotia.app.wenwen.ui.app.note.adapter.NoteMultipleItemAdapter;

import java.io.Serializable;
import java.util.List;

public class NoteItemEntity implements Serializable {

    public List<String> attachments;
    public String createtime;
    public String id;
    public String userId;
    public String name;
    public String folderId;
    public String content;

    /**
     * Defaults to the directory type, so entries built with the no-argument constructor count as
     * folders unless type is set.
     */
    public NoteMultipleItemAdapter.ITEM_TYPE type = NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR;
    public boolean isDown;

    public NoteItemEntity() {
    }

    public NoteItemEntity(String id, String name, String content,String createtime,NoteMultipleItemAdapter.ITEM_TYPE type, boolean isDown) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.createtime=createtime;
        this.type = type;
        this.isDown = isDown;
    }

    /**
     * Two entries match only when both type and id are equal; TextUtils.equals treats two null ids
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        return this.type == ((NoteItemEntity)o).type && TextUtils.equals(this.id, ((NoteItemEntity)o).id);
    }

}
