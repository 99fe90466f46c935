/*
 * A note folder record: id, name, creation time, owning user and parent folder id, plus an untyped
 * dirList.
 */
package com.norrotia.app.wenwen.data.entity.note;

import java.util.List;

public class FoldersBean {

    public String createtime;
    public String id;
    public String name;
    public String parentId;
    public String userId;
    public List<?> dirList;
}
