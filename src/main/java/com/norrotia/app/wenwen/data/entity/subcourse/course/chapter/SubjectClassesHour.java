/*
 * Serializable lesson record that links to its directory and teacher. The two display getters
 * format the teacher name and a time range from the raw strings.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course.chapter;

import com.norrotia.app.wenwen.data.entity.subcourse.teacher.TeacherBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

/**
 * 课时表
 */
public class SubjectClassesHour implements Serializable {

    public String id;

    public String starttime;
    public String endtime;
    public String name;
    public String proposal;  // 描述：课堂目标
    public String homeNum; //作业数量

    public Directory directory;//章节

    public Directory parent;

    /*以下是教材目录*/
    public String teacherName;
    public String videoUrl;
    public String picture;// description: 封面图
    public String teachway; // description: 授课方式(1:点播2:直播)
    public String points; // description: 积分
    public int isFree; // description: 是否免费（1 是 0不是）

    public TeacherBean teacher;

    // 辅助属性
    public int sortIndex = 0; // 课次在课程中的顺序


    public String getTeacherName() {
        // Returns "暂无" when there is no teacher object, and also when the teacher's name is empty.
        return teacher != null ? (StringUtils.isEmpty(teacher.name) ? "暂无" : teacher.name) : "暂无";
    }

    /**
     * Builds the range by splitting on spaces. The start contributes its first two tokens, and the
     * end contributes only its second token after " ~ ". Example: a start of "A 09:00" and an end
     * of "A 10:30" give "A 09:00 ~ 10:30". Each non-empty value must contain at least one space,
     * or indexing [1] fails.
     */
    public String getCourseTimeStr() {
        String res = "";
        if (!StringUtils.isEmpty(starttime)) {
            res += StringUtils.split(starttime, " ")[0] + " " + StringUtils.split(starttime, " ")[1];
        }

        // The end's first token is dropped because the start already shows it.
        if (!StringUtils.isEmpty(endtime)) {
            res += " ~ " + StringUtils.split(endtime, " ")[1];
        }
        return res;
    }
}
