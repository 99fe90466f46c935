/*
 * Record of one course in a user's list, with names, horizontal and vertical picture strings, view
 * count, last view time and a numeric study state.
 */
package com.norrotia.app.wenwen.data.dto.course;

import java.io.Serializable;
import java.util.Date;

public class MyCourseDTO implements Serializable {

    public String subjectCourseId;

    public String id;

    public String userId;

    public long viewCount;

    public String courseName;

    public String horizontalPic;

    public String verticalPic;

    public String schoolName;

    public double studyState;

    public Date viewtime;

}
