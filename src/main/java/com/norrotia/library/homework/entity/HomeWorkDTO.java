/*
 * Homework task model that Android screens turn into labels, and that moves between components as
 * a Parcel or through Java serialization. Every constructor first fills the same defaults: the
 * NON_PUB status code, create and update time set to now, a deadline at the end of today from
 * getEndTime, five minutes and empty lists. The other variants then overwrite status, name or id.
 * The display getters read status, dates, counts and percent and return plain strings or
 * SpannableStringBuilder values with colored parts. writeToParcel and the Parcel constructor must
 * keep one identical field order.
 */
package com.norrotia.library.homework.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeWorkDTO implements Serializable, Parcelable {

    /**
     * Pattern for full dates with minutes, used by every date description except getTitleTimeDesc.
     */
    public static final String DATE_FORMAT_STR = "yyyy-MM-dd HH:mm";
    /**
     * Month-and-day pattern, used only by getTitleTimeDesc.
     */
    public static final String DATE_FORMAT_STR2 = "MM月dd号";
    /**
     * A fixed UID stops Java deserialization from rejecting older streams after compatible edits
     * to the class.
     */
    private static final long serialVersionUID = -8893568871583607295L;
    public String id;
    public String bookId;
    /**
     * Holds a HOMEWORK_STATUS code string; getTitle compares it with NON_PUB.code.
     */
    public String status;
    public String name;
    public String creator;
    public Date createTime;
    public Date finishTime;
    public Date updateTime;
    //任务时长，单位分钟，不大于0表示不限时间
    public int costMinute;
    /**
     * Accuracy in whole percent; getAccuracy flags values below 75.
     */
    public int percent;
    public String groupName;
    /**
     * Submitted count, compared with totalStudentNum by canDelete and getSubmission.
     */
    public int curStudentNum;
    public int totalStudentNum;
    public boolean finished;
    public String introduction;
    public String description;
    public List<String> typeList;

    public List<String> imGroupList;//所属班级列表
    public List<String> wordIdList;//单词id列表
    public List<String> wordBookIdList;
    public List<BookWordDTO> mChooseDataSimpleDTOs;//单词数据

    public HomeWorkDTO() {
        // Defaults shared by every constructor: NON_PUB is the starting status and the deadline is
        // the last millisecond of today.
        this.status = HOMEWORK_STATUS.NON_PUB.code;
        this.createTime = new Date();
        this.finishTime = getEndTime();
        this.updateTime = new Date();
        this.costMinute = 5;
        imGroupList = new ArrayList<String>();
        wordIdList = new ArrayList<String>();
        wordBookIdList = new ArrayList<String>();
        typeList = new ArrayList<String>();
        mChooseDataSimpleDTOs = new ArrayList<BookWordDTO>();
    }

    public HomeWorkDTO(String status) {
        this.status = HOMEWORK_STATUS.NON_PUB.code;
        this.createTime = new Date();
        this.finishTime = getEndTime();
        this.updateTime = new Date();
        this.costMinute = 5;
        imGroupList = new ArrayList<String>();
        wordIdList = new ArrayList<String>();
        wordBookIdList = new ArrayList<String>();
        typeList = new ArrayList<String>();
        mChooseDataSimpleDTOs = new ArrayList<BookWordDTO>();
        // Assigned after the defaults, so the argument replaces the NON_PUB code, even when it is
        // null.
        this.status = status;
    }

    public HomeWorkDTO(String status, String name) {
        this.status = HOMEWORK_STATUS.NON_PUB.code;
        this.createTime = new Date();
        this.finishTime = getEndTime();
        this.updateTime = new Date();
        this.costMinute = 5;
        imGroupList = new ArrayList<String>();
        wordIdList = new ArrayList<String>();
        wordBookIdList = new ArrayList<String>();
        typeList = new ArrayList<String>();
        mChooseDataSimpleDTOs = new ArrayList<BookWordDTO>();
        this.status = status;
        this.name = name;
    }

    public HomeWorkDTO(String id, String status, String name) {
        this.status = HOMEWORK_STATUS.NON_PUB.code;
        this.createTime = new Date();
        this.finishTime = getEndTime();
        this.updateTime = new Date();
        this.costMinute = 5;
        imGroupList = new ArrayList<String>();
        wordIdList = new ArrayList<String>();
        wordBookIdList = new ArrayList<String>();
        typeList = new ArrayList<String>();
        mChooseDataSimpleDTOs = new ArrayList<BookWordDTO>();
        this.id = id;
        this.status = status;
        this.name = name;
    }


    /**
     * Unpublished tasks show only the name; any other status adds the group in parentheses. For
     * example, status "2" with name "Unit 3" and group "A" gives "Unit 3(A)". An empty name or
     * group falls back to the placeholder text from getNameDesc or getGroupNameDesc.
     */
    public String getTitle() {
        return StringUtils.equals(status, HOMEWORK_STATUS.NON_PUB.code) ?
                getNameDesc() :
                getNameDesc() + "(" + getGroupNameDesc() + ")";
    }

    public String getTitleTimeDesc() {
        // When createTime is null only the fixed suffix remains; otherwise the month-day text
        // comes before it.
        String result = "";
        if (createTime != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_STR2);
            result += sdf.format(createTime);
        }
        result += "任务";
        return result;
    }

    public String getEndTimeDesc() {
        String result = "截止日期: \t";
        if (finishTime == null) {
            result += "暂无截止日期";
        } else {
            // A new SimpleDateFormat is built on each call and uses the device's default locale
            // and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_STR);
            result += sdf.format(finishTime);
        }
        return result;
    }

    public String getFinishTimeDesc() {
        String result = "提交日期: \t";
        if (finishTime == null) {
            result += "暂无提交日期";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_STR);
            result += sdf.format(finishTime);
        }
        return result;
    }

    public String getCreateTimeDesc() {
        String result = "创建日期: \t";
        if (createTime == null) {
            result += "暂无创建日期";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_STR);
            result += sdf.format(createTime);
        }
        return result;
    }

    public String getPubTimeDesc() {
        String result = "发布日期: \t";
        if (createTime == null) {
            result += "暂无发布日期";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_STR);
            result += sdf.format(createTime);
        }
        return result;
    }

    public String getNameDesc() {
        return StringUtils.isEmpty(name) ? "暂无任务名称" : name;
    }

    public String getCostMinuteStr() {
        // Matches isTimeLimit; for example, 30 gives "30分钟".
        return costMinute <= 0 ? "不限时间" : costMinute + "分钟";
    }

    public String getGroupNameDesc() {
        return StringUtils.isEmpty(groupName) ? "暂无班群名称" : groupName;
    }

    public boolean isOverTime() {
        // The deadline is compared with the clock at call time, so the result changes as time
        // passes; a task with no deadline is not overdue.
        return finishTime != null && finishTime.getTime() < new Date().getTime();
    }

    /**
     * Requires a deadline. It then returns true when the task is overdue or when submissions have
     * reached the total, e.g. 30 of 30, and also 0 of 0.
     */
    public Boolean canDelete() {
        if (finishTime != null) {
            if (isOverTime()) {
                return true;
            }
            if (curStudentNum >= totalStudentNum) {
                return true;
            }
        }
        return false;
    }

    public SpannableStringBuilder getEndCountTimeDesc() {
        SpannableStringBuilder mStringBuilderBase = new SpannableStringBuilder("截止时间: \t");
        if (finishTime == null) {
            return mStringBuilderBase.append("暂无截止时间");
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_STR);
            // Only the formatted date is colored; the label prefix keeps the default text color.
            ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.parseColor("#d3322f"));
            String format = sdf.format(finishTime);
            SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(format);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge of the span.
            mStringBuilder.setSpan(
                    mColorSpan,
                    0,
                    format.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return mStringBuilderBase.append(mStringBuilder);
        }
    }

    public SpannableStringBuilder getCostMinute() {
        SpannableStringBuilder mStringBuilderBase = new SpannableStringBuilder("任务时间: \t");
        boolean isWarning = false;
        String mRightPercentStr;
        // Limited tasks show their minutes in #d3322f; unlimited ones show the no-limit text in
        // #22a434, so costMinute 0 gives the no-limit text in the second color.
        if (isTimeLimit()) {
            isWarning = true;
            mRightPercentStr = costMinute + "分钟";
        } else {
            mRightPercentStr = "不限时间";
        }
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(mRightPercentStr);
        ForegroundColorSpan mColorSpan;

        if (isWarning) {
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#d3322f"));
        } else {
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#22a434"));
        }
        mStringBuilder.setSpan(
                mColorSpan,
                0,
                mRightPercentStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mStringBuilderBase.append(mStringBuilder);
    }

    public boolean isTimeLimit() {
        return costMinute > 0;
    }

    public SpannableStringBuilder getAccuracy() {
        SpannableStringBuilder mStringBuilderBase = new SpannableStringBuilder("正确率: \t");
        boolean isWarning = false;
        // Values below 75 use #d3322f, so 74 is flagged and 75 is not.
        if (percent < 75) {
            isWarning = true;
        }
        String mRightPercentStr = percent + "%";
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(mRightPercentStr);
        ForegroundColorSpan mColorSpan;

        if (isWarning) {
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#d3322f"));
        } else {
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#22a434"));
        }
        mStringBuilder.setSpan(
                mColorSpan,
                0,
                mRightPercentStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mStringBuilderBase.append(mStringBuilder);
    }

    public SpannableStringBuilder getSubmission() {
        SpannableStringBuilder mStringBuilderBase = new SpannableStringBuilder("已提交: ");
        String mSubmissionStr = "" + curStudentNum;
        boolean isWarning = false;
        // Only the submitted count is colored, in #d3322f while it is below the total. The
        // "/total" part is appended without color, so 3 of 5 gives "已提交: 3/5" with only "3"
        // flagged.
        if (curStudentNum < totalStudentNum) {
            isWarning = true;
        }
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(mSubmissionStr);
        ForegroundColorSpan mColorSpan;

        if (isWarning) {
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#d3322f"));
        } else {
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#22a434"));
        }
        mStringBuilder.setSpan(
                mColorSpan,
                0,
                mSubmissionStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mStringBuilderBase.append(mStringBuilder).append("/" + totalStudentNum);
    }

    public Long getTimeStamp() {
        // A missing update time gives 0, so callers get a number rather than null.
        return updateTime != null ? updateTime.getTime() : 0l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.name);
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeLong(this.finishTime != null ? this.finishTime.getTime() : -1);
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
        dest.writeInt(this.costMinute);
        dest.writeInt(this.percent);
        dest.writeString(this.groupName);
        dest.writeString(this.creator);
        dest.writeInt(this.curStudentNum);
        dest.writeInt(this.totalStudentNum);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.imGroupList);
        dest.writeStringList(this.wordIdList);
        dest.writeTypedList(this.mChooseDataSimpleDTOs);
        dest.writeString(this.introduction);
        dest.writeString(this.bookId);
        dest.writeString(this.description);
        dest.writeStringList(this.typeList);
        dest.writeStringList(this.wordBookIdList);
    }

    protected HomeWorkDTO(Parcel in) {
        // The constructor defaults are set first; each one is then replaced by the parcel value,
        // read in write order.
        this.status = HOMEWORK_STATUS.NON_PUB.code;
        this.createTime = new Date();
        this.finishTime = getEndTime();
        this.updateTime = new Date();
        this.costMinute = 5;
        imGroupList = new ArrayList<String>();
        wordIdList = new ArrayList<String>();
        wordBookIdList = new ArrayList<String>();
        typeList = new ArrayList<String>();
        mChooseDataSimpleDTOs = new ArrayList<BookWordDTO>();
        this.id = in.readString();
        this.status = in.readString();
        this.name = in.readString();
        long tmpCreateTime = in.readLong();
        // -1 marks a date that was null when it was written.
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        long tmpFinishTime = in.readLong();
        this.finishTime = tmpFinishTime == -1 ? null : new Date(tmpFinishTime);
        long tmpUpdateTime = in.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        this.costMinute = in.readInt();
        this.percent = in.readInt();
        this.groupName = in.readString();
        this.creator = in.readString();
        this.curStudentNum = in.readInt();
        this.totalStudentNum = in.readInt();
        this.finished = in.readByte() != 0;
        this.imGroupList = in.createStringArrayList();
        this.wordIdList = in.createStringArrayList();
        // Rebuilt through BookWordDTO.CREATOR, which pairs with writeTypedList.
        this.mChooseDataSimpleDTOs = in.createTypedArrayList(BookWordDTO.CREATOR);
        this.introduction = in.readString();
        this.bookId = in.readString();
        this.description = in.readString();
        this.typeList = in.createStringArrayList();
        this.wordBookIdList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<HomeWorkDTO> CREATOR = new Parcelable.Creator<HomeWorkDTO>() {
        @Override
        public HomeWorkDTO createFromParcel(Parcel source) {
            return new HomeWorkDTO(source);
        }

        @Override
        public HomeWorkDTO[] newArray(int size) {
            return new HomeWorkDTO[size];
        }
    };

    /**
     * Returns today's date in the default time zone with the clock set to 23:59:59.999, the last
     * millisecond of the day; the constructors use it as the default deadline.
     */
    private static Date getEndTime() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        return todayEnd.getTime();
    }

    public String getEndTimeStr() {
        // Returns an empty string when there is no deadline; otherwise the same date text as
        // getEndTimeDesc, without its label.
        String result = "";
        if (finishTime == null) {
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_STR);
            result += sdf.format(finishTime);
        }
        return result;
    }
}
