/*
 * Student score row whose getPercent turns the finished flag and the percent into colored text.
 */
package com.norrotia.library.homework.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.Serializable;

public class UserWordPercentDTO implements Serializable{
    public String id;
    public String name;
    public int percent;
    public boolean finished;

    public SpannableStringBuilder getPercent() {
        String mRightPercentStr;
        ForegroundColorSpan mColorSpan;
        // Unfinished rows show "--" in #BDBDBD, whatever percent holds. Finished rows show the
        // percent in #d3322f below 75 and in #22a434 otherwise, so 74 is flagged and 75 is not.
        if (finished) {
            boolean isWarning = false;

            if (this.percent < 75) {
                isWarning = true;
            }
            mRightPercentStr = percent + "%";

            if (isWarning) {
                mColorSpan = new ForegroundColorSpan(Color.parseColor("#d3322f"));
            } else {
                mColorSpan = new ForegroundColorSpan(Color.parseColor("#22a434"));
            }
        } else {
            mRightPercentStr = "--";
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#BDBDBD"));
        }
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(mRightPercentStr);
        // The span covers the whole text, so the returned builder is colored from end to end.
        mStringBuilder.setSpan(
                mColorSpan,
                0,
                mRightPercentStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mStringBuilder;
    }
}
