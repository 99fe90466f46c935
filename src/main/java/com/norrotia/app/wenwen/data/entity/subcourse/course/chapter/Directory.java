/*
 * Directory tree node: parent and children links form the hierarchy, and classHours holds the
 * lessons attached to the node. The helper fields childCout and sortIndex start at 0 and are
 * filled by the caller, not by this class.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course.chapter;

import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;

import java.util.List;

/**
 * 教材目录目录
 */
public class Directory {

    public String id;
    public String name;
    public String description;
    public String type;//类型(1:目录2：课次3:章节)
    public String createtime;

    public CourseBean course;
    /**
     * Back link to the enclosing node, which allows walking up the tree.
     */
    public Directory parent;

    public List<Directory> children;//子章节
    public List<SubjectClassesHour> classHours;//课次名称


    /*辅助属性*/
    public int childCout = 0; //描述：该篇章中子节点的数量
    public int sortIndex = 0;//描述：该章节在所在课目录中的序号
}
