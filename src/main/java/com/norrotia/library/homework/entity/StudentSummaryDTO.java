/*
 * Per-student counts of right and wrong answers, rendered as a colored percentage for display.
 * getRightPercent works out the share of right answers and uses warningColor below 50, else
 * normalColor. Both colors are ARGB ints that stay 0 unless the caller sets them.
 */
package com.norrotia.library.homework.entity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StudentSummaryDTO {

    public String name;
    public int rightNum;
    public int wrongNum;
    public static final float  M_WARNING_PERCENT = 50;

    public int normalColor;
    public int warningColor;

    public StudentSummaryDTO() {
    }

    public StudentSummaryDTO(String name,
            int rightNum,
            int wrongNum) {
        this.name = name;
        this.rightNum = rightNum;
        this.wrongNum = wrongNum;
    }

    public SpannableStringBuilder getRightPercent() {
        boolean isWarning = false;

        String mRightPercentStr;
        float mRightPercent;
        // With no answers at all the result is "100%" in the normal color.
        if (rightNum + wrongNum == 0) {
            mRightPercentStr = "100%";
        } else {
            mRightPercent = Float.parseFloat("" + rightNum) / Float.parseFloat("" + (rightNum + wrongNum));
            DecimalFormat df = new DecimalFormat("######0", new DecimalFormatSymbols(Locale.US));
            // The pattern ######0 rounds half-even to a whole number, and parsing it back gives a
            // float, so the text keeps ".0". For example, 2 right and 1 wrong gives 66.67, then
            // "67", then "67.0%"; 1 right and 7 wrong gives 12.5, which rounds to "12".
            mRightPercent = Float.parseFloat(df.format(mRightPercent * 100));

            if (mRightPercent < M_WARNING_PERCENT) {
                isWarning = true;
            }

            mRightPercentStr = mRightPercent + "%";
        }

        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(mRightPercentStr);
        ForegroundColorSpan mColorSpan;

        if (isWarning) {
            mColorSpan = new ForegroundColorSpan(warningColor);
        } else {
            mColorSpan = new ForegroundColorSpan(normalColor);
        }
        mStringBuilder.setSpan(
                mColorSpan,
                0,
                mRightPercentStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mStringBuilder;
    }
}
