/*
 * Course record that Android can pass between components as a Parcelable. The display getters put
 * placeholder text in place of empty values. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, including the teacher list at the end, or the rebuilt course gets
 * values in the wrong fields.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrotia.app.wenwen.data.entity.subcourse.teacher.TeacherBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.List;

/**
 * 课程
 */

public class CourseBean implements Parcelable {

    public String id;
    public String name;
    public String schoolId;
    public String description;
    public String goal;
    public String target;
    /**
     * Private, so callers read it through getClassnumber, which returns "0" when it is empty.
     */
    private String classnumber;
    public String oldPrice;
    public String curPrice;
    public String coverpicture1;
    public String coverpicture2;
    /**
     * Private, like classnumber, and read through getBuynum, which also falls back to "0".
     */
    private String buynum;
    public String stageName;
    public String subjectName;
    public String commentCount;
    public String schoolName;
    public String schoolCover1;
    public String schoolCover2;

    public List<TeacherBean> teacherList;

    /**
     * Returns the placeholder "暂无" instead of the raw text whenever StringUtils.isEmpty reports
     * the description empty. The getters below follow the same pattern.
     */
    public String getDescription() {
        return StringUtils.isEmpty(description) ? "暂无" : description;
    }

    public String getGoal() {
        return StringUtils.isEmpty(goal) ? "暂无" : goal;
    }

    public String getTarget() {
        return StringUtils.isEmpty(target) ? "暂无" : target;
    }

    public String getSubjectName() {
        return StringUtils.isEmpty(subjectName) ? "暂无" : subjectName;
    }

    /**
     * Grade is taken from stageName, so an empty stageName yields "暂无".
     */
    public String getGradeName() {
        return StringUtils.isEmpty(stageName) ? "暂无" : stageName;
    }

    public String getScoolName() {
        return StringUtils.isEmpty(schoolName) ? "暂无" : schoolName;
    }

    /**
     * Count fields fall back to "0" rather than "暂无", so the result still reads as a number.
     */
    public String getClassnumber() {
        return StringUtils.isEmpty(classnumber) ? "0" : classnumber;
    }

    public String getBuynum() {
        return StringUtils.isEmpty(buynum) ? "0" : buynum;
    }


    public CourseBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: eighteen strings, then the
     * typed teacher list.
     */
    protected CourseBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.schoolId = in.readString();
        this.description = in.readString();
        this.goal = in.readString();
        this.target = in.readString();
        this.classnumber = in.readString();
        this.oldPrice = in.readString();
        this.curPrice = in.readString();
        this.coverpicture1 = in.readString();
        this.coverpicture2 = in.readString();
        this.buynum = in.readString();
        this.stageName = in.readString();
        this.subjectName = in.readString();
        this.commentCount = in.readString();
        this.schoolName = in.readString();
        this.schoolCover1 = in.readString();
        this.schoolCover2 = in.readString();
        // Paired with writeTypedList below, and rebuilds each teacher through TeacherBean.CREATOR.
        this.teacherList = in.createTypedArrayList(TeacherBean.CREATOR);
    }

    /**
     * Android uses this creator to rebuild courses and course arrays when unparceling.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new CourseBean(source);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.schoolId);
        dest.writeString(this.description);
        dest.writeString(this.goal);
        dest.writeString(this.target);
        dest.writeString(this.classnumber);
        dest.writeString(this.oldPrice);
        dest.writeString(this.curPrice);
        dest.writeString(this.coverpicture1);
        dest.writeString(this.coverpicture2);
        dest.writeString(this.buynum);
        dest.writeString(this.stageName);
        dest.writeString(this.subjectName);
        dest.writeString(this.commentCount);
        dest.writeString(this.schoolName);
        dest.writeString(this.schoolCover1);
        dest.writeString(this.schoolCover2);
        dest.writeTypedList(this.teacherList);
    }
}
