package com.norrotia.app.wenwen.data.query.note;

import java.util.List;

/**
 * 文件夹列表查询条件
 */
public class NoteFolderSearch {

    // 上级文件夹ID，根目录为"0"
    public String parentId = "0";

    // 不列出的文件夹ID（如正在移动的文件夹）
    public List<String> except;
}
