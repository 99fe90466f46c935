/*
 * Holds one study card (id, section, unit, lesson, star) and renders its unit and lesson as a
 * single colored text span for display. getUnitBuilder joins unit and lesson through getUnitText
 * and colors the whole result. The Parcelable members carry only id, section and star.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

public class SectionCardDTO implements Serializable,Parcelable{
    public String id;// 学习卡片id
    public String section;// 学习单元
    public String unit;// 单元主题
    public String lesson;// 主题课次
    public int star;

    /**
     * Sets only id and section; unit and lesson stay null and star stays 0 until assigned.
     */
    public SectionCardDTO(String id, String section) {
        this.id = id;
        this.section = section;
    }

    public SpannableStringBuilder getUnitBuilder() {
        // Defaults to opaque white, written in the #AARRGGBB form that Color.parseColor accepts.
        return getUnitBuilder("#FFFFFFFF");
    }

    /**
     * mColor must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or it throws
     * IllegalArgumentException. The span runs from 0 to the text's length and is exclusive at both
     * ends, so text later inserted at either edge is not colored.
     */
    public SpannableStringBuilder getUnitBuilder(String mColor) {
        String unitStr = getUnitText();

        SpannableStringBuilder mStringBuilderBase = new SpannableStringBuilder(unitStr);
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.parseColor(mColor));
        mStringBuilderBase.setSpan(mColorSpan, 0, unitStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mStringBuilderBase;
    }

    /**
     * Joins unit and lesson with a tab and skips whichever one StringUtils.isEmpty reports as
     * empty. Unit 3 and Lesson 2 give Unit 3\tLesson 2, lesson alone gives \tLesson 2 with a
     * leading tab, and neither gives the empty string.
     */
    private String getUnitText() {
        String result = "";
        if (!StringUtils.isEmpty(unit)) {
            result += unit;
        }
        if (!StringUtils.isEmpty(lesson)) {
            result += "\t" + lesson;
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, section, star must match the read order in the Parcel constructor,
        // because Parcel values are read back by position.
        dest.writeString(this.id);
        dest.writeString(this.section);
        dest.writeInt(this.star);
    }

    protected SectionCardDTO(Parcel in) {
        this.id = in.readString();
        this.section = in.readString();
        this.star = in.readInt();
    }

    public static final Creator<SectionCardDTO> CREATOR = new Creator<SectionCardDTO>() {
        @Override
        public SectionCardDTO createFromParcel(Parcel source) {
            return new SectionCardDTO(source);
        }

        @Override
        public SectionCardDTO[] newArray(int size) {
            return new SectionCardDTO[size];
        }
    };
}
