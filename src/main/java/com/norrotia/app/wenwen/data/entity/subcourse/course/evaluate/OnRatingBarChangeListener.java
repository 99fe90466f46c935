/*
 * Callback invoked with the rating bar and its new rating.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course.evaluate;

import android.widget.RatingBar;

/**
 * 课程评分
 */

public interface OnRatingBarChangeListener {

    void onRatingChanged(RatingBar ratingBar, float rating);
}
