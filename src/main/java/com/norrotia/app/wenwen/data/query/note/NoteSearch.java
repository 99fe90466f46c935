package com.norrotia.app.wenwen.data.query.note;

/**
 * 笔记列表查询条件；search不为空时按关键字搜索
 */
public class NoteSearch {

    // 所在文件夹ID，根目录为"0"
    public String parentId = "0";

    // 搜索关键字
    public String search;
}
