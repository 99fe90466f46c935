/*
 * Holds a word with an integer percent and turns that percent into colored display text.
 * getPercent formats the number with a trailing percent sign and colors the whole string with the
 * warning color or the good color, depending on the threshold.
 */
package com.norrotia.library.homework.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.Serializable;

public class WordPercentDTO implements Serializable{
    public static final int M_WARNING_PERCENT=75;
    public static final String M_COLOR_GOOD="#22a434";
    public static final String M_COLOR_WARNING="#d3322f";

    public String word;
    public int  percent;


    public SpannableStringBuilder getPercent(){
        boolean mPercentWarning=false;
        // The test is strictly less than: 74 gets the warning color, while 75 and above get the
        // good color.
        if(percent<M_WARNING_PERCENT){
            mPercentWarning=true;
        }
        String mRightPercentStr=percent+"%";
        SpannableStringBuilder mStringBuilder=new SpannableStringBuilder(mRightPercentStr);
        ForegroundColorSpan mColorSpan;
        if(mPercentWarning){
            mColorSpan =new ForegroundColorSpan(Color.parseColor(M_COLOR_WARNING));
        }
        else{
            mColorSpan =new ForegroundColorSpan(Color.parseColor(M_COLOR_GOOD));
        }
        // The span covers the whole string, so 80 becomes "80%" colored from index 0 to 3. The
        // exclusive flags leave text inserted later at either edge uncolored.
        mStringBuilder.setSpan(mColorSpan,0,mRightPercentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return  mStringBuilder;
    }

}
