/*
 * PK invitation row that holds a countdown text and a remaining time, both pushed in through
 * setters, and renders the text as a span colored by urgency. getCountTimeStr reads the remaining
 * time on each call, so the color reflects whatever setRemainingTime last stored.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;
import java.util.Date;

public class EgoPkInviteDTO implements Serializable {

    public Date finishTime;

    public String groupId;

    public String id;

    public String userName;

    /**
     * 倒计时时间
     */
    private String countTimeStr;

    /**
     * 剩余倒计时时间
     */
    private long mRemainingTime;

    /**
     * Appends the fixed suffix to userName; a null name prints as "null".
     */
    public String getPkTypeNameStr(){
        return userName + "(一对一单挑)";
    }

    public SpannableStringBuilder getCountTimeStr() {

        // A null or empty text is replaced by a tab and kept, so the span below always covers at
        // least one character.
        if (StringUtils.isEmpty(this.countTimeStr)){
            this.countTimeStr  = "\t";
        }

        SpannableStringBuilder diglossiaBuilder = new SpannableStringBuilder(this.countTimeStr);

        // Above 10 000 the info color, 1 to 10 000 the danger color, zero or below gray; for
        // example 15 000 is info, 10 000 danger, 0 gray.
        if (getRemainingTime() > 10 * 1000){
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.color_cookie_msg_bg_info));
            diglossiaBuilder.setSpan(
                    blackSpan, 0, this.countTimeStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if(getRemainingTime() >0 && getRemainingTime() <= 10 * 1000){
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.color_cookie_msg_bg_danger));
            diglossiaBuilder.setSpan(
                    blackSpan, 0, this.countTimeStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.gray_light));
            diglossiaBuilder.setSpan(
                    blackSpan, 0, this.countTimeStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return diglossiaBuilder;
    }

    public void setCountTimeStr(String countTimeStr) {
        this.countTimeStr = countTimeStr;
    }

    public long getRemainingTime() {
        return mRemainingTime;
    }

    public void setRemainingTime(long mRemainingTime) {
        this.mRemainingTime = mRemainingTime;
    }
}
