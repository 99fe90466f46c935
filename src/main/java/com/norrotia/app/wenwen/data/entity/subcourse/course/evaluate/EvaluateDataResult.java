/*
 * Paged review list that also carries the user's own star value and the average.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course.evaluate;

import com.norrotia.app.wenwen.data.query.Page;

/**
 * 评价
 */

public class EvaluateDataResult extends Page<EvaluateBean>{

    public float myStar;// 描述：本人对课程的评价
    public float avgStar;// 描述：用户对课程的平均评价
}
