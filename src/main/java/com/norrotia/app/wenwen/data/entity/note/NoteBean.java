/*
 * Mutable holder for a note or folder submission that is written only through its setters; no
 * field has a default, so any field left unset stays null.
 */
package com.norrotia.app.wenwen.data.entity.note;

import java.util.List;

/**
 * 新增/重命名笔记文件或文件夹时提交的数据；带id时为修改
 */
public class NoteBean {

    private String id;
    private String name;
    private String content;
    // 笔记所在文件夹ID，根目录为"0"
    private String folderId;
    // 新建文件夹的上级文件夹ID
    private String parentId;
    private String userId;
    // 附件（已上传图片的地址）
    private List<String> attachments;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAttachments(List<String> attachments) {
        // Stores the caller's list itself, so later changes to that list are visible through this
        // object.
        this.attachments = attachments;
    }
}
