/*
 * A note listing response made of folders and files. Each FilesBean carries a note's id, name,
 * content, folder, owner, creation time and attachments.
 */
package com.norrotia.app.wenwen.data.entity.note;

import java.util.List;

public class NoteListResult {
    public List<FoldersBean> folders;
    public List<FilesBean> files;

    public class FilesBean {

        public String folderId;
        public String createtime;
        public String id;
        public String name;
        public String content;
        public String userId;
        public List<String> attachments;
        public List<?> dirList;
    }
}
