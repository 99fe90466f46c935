/*
 * Rating summary for a course: the average star value, the rating count, the user's own star value
 * and a listener for rating changes.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course.evaluate;

/**
 * 课程评价
 */

public class ComEvaluateBean {

    public String courseId;
    public float star = 0;
    public int num = 0;

    /**
     * Receives rating-bar changes, so the caller can update myStar.
     */
    public OnRatingBarChangeListener mOnRatingBarChangeListener;
    public float myStar;

    public ComEvaluateBean(float star, int num) {
        this.star = star;
        this.num = num;
    }
}
