/*
 * Wraps the list of top-level directory nodes returned for a course.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course.chapter;

import java.util.List;

/**
 * 章节列表
 */
public class DirectoryDataResult {
    public List<Directory> directories;

}
