/*
 * A parcelable group join message holding the id, whether it is an invitation, the creation time,
 * a state code and display names. Its helpers turn these fields into UI text: a formatted time, a
 * type label, a colored result title, and the canEdit flag that GroupMsgAdapter uses to choose
 * between action buttons and the result. writeToParcel and the Parcel constructor must keep the
 * same field order and encodings, with a null createTime sent as -1.
 */
package com.norrotia.library.group.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
                        	"id": "...",
                        	"invited": true/false	//true表示用户invite申请 false表示用户join申请
                        	"createTime": 184918394,	//申请日期
	                        "state": 1	//1表示待审批状态 2表示同意 3表示拒绝
                        	"nameCard": "aaa",		//用户名称(列表特有)
                        	"groupName" :	//群组名称(列表特有)
 */

@SuppressWarnings("unused")
public class GroupMsgDTO implements Parcelable {

    public String id;
    public boolean invited;
    /**
     * Defaults to the moment of construction. The three- and four-argument constructors keep that
     * default, so getCreateTimeStr prints that instant; only the Parcel path or the six-argument
     * constructor can make it null.
     */
    public Date createTime = new Date();
    /**
     * Holds a GROUP_MSG_STATUS code. The three- and four-argument constructors leave it at 0,
     * which matches no constant.
     */
    public int state;
    public String nameCard;
    public String groupName;
    public String groupId;

    public String sender;
    public String receiver;


    /**
     * Reads back in exactly the order writeToParcel writes, turning a stored time of -1 back into
     * null.
     */
    protected GroupMsgDTO(Parcel in) {
        id = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads as true.
        invited = in.readByte() != 0;
        long tmpCreateTime = in.readLong();
        createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        state = in.readInt();
        nameCard = in.readString();
        groupName = in.readString();
        groupId = in.readString();
        sender = in.readString();
        receiver = in.readString();
    }

    /**
     * Android uses this Creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<GroupMsgDTO> CREATOR = new Creator<GroupMsgDTO>() {
        @Override
        public GroupMsgDTO createFromParcel(Parcel in) {
            return new GroupMsgDTO(in);
        }

        @Override
        public GroupMsgDTO[] newArray(int size) {
            return new GroupMsgDTO[size];
        }
    };

    public GroupMsgDTO(String nameCard, String groupName, String groupId) {
        this.nameCard = nameCard;
        this.groupName = groupName;
        this.groupId = groupId;
    }

    public GroupMsgDTO(String id, String nameCard, String groupName, String groupId) {
        this.id = id;
        this.nameCard = nameCard;
        this.groupName = groupName;
        this.groupId = groupId;
    }

    public GroupMsgDTO(String id, boolean invited, Date createTime, int state, String nameCard, String groupName) {
        this.id = id;
        this.invited = invited;
        this.createTime = createTime;
        this.state = state;
        this.nameCard = nameCard;
        this.groupName = groupName;
    }

    public String getCreateTimeStr(){
        String s;
        if(createTime != null){
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // It gives zero-padded 24-hour time in the device's default time zone.
            SimpleDateFormat   sdf   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            s = sdf.format(createTime);
        }else{
            // Placeholder text, used only when createTime is null.
            s = "暂无处理时间";
        }

        return s;
    }

    /**
     * Returns text without spans: invited false gives the join-request label, invited true the
     * other label.
     */
    public SpannableStringBuilder getMsgType(){
        String resultMsg;
        if(!invited){
            resultMsg = "申请加入班群";
        }else {
            resultMsg = "处理了你的加群申请";
        }

        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(resultMsg);

        return mStringBuilder;
    }

    /**
     * A fixed invitation label that depends on no field.
     */
    public SpannableStringBuilder getInviteMsgType(){
        String resultMsg = "邀请你加入班群";

        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(resultMsg);

        return mStringBuilder;
    }

    /**
     * The result depends only on state. State 3, DENY's code, gives the refused text in one color;
     * any other state, including 1 or 0, gives the agreed text in the other color.
     */
    public SpannableStringBuilder getMsgResultTitle(){
        String resultMsg;
        ForegroundColorSpan mColorSpan;

        if(invited){
            if(this.state == GROUP_MSG_STATUS.DENY.code){
                resultMsg = "已拒绝该申请";
                mColorSpan = new ForegroundColorSpan(Color.parseColor("#d3322f"));
            }else{
                resultMsg = "已同意该申请";
                mColorSpan = new ForegroundColorSpan(Color.parseColor("#22a434"));
            }
        }else {
            if(this.state == GROUP_MSG_STATUS.DENY.code){
                resultMsg = "已拒绝该申请";
                mColorSpan = new ForegroundColorSpan(Color.parseColor("#d3322f"));
            }else{
                resultMsg = "已同意该申请";
                mColorSpan = new ForegroundColorSpan(Color.parseColor("#22a434"));
            }
        }


        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(resultMsg);
        // The color spans the whole text. With EXCLUSIVE_INCLUSIVE, text appended at the end takes
        // the color and text inserted before the start does not.
        mStringBuilder.setSpan(mColorSpan, 0, resultMsg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return mStringBuilder;
    }

    /**
     * Example: invited false with state 1 returns true, so the adapter shows the buttons; state 2,
     * or invited true, returns false.
     */
    public boolean canEdit(){
        // Only messages with invited false (a request to this user, as PushNotifyActivity also
        // marks an invitation it opens) still in state 1 can be agreed or refused.
        return !invited && state == GROUP_MSG_STATUS.DOING.code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte((byte) (this.invited ? 1 : 0));
        // -1 stands for a null createTime and is matched when the Parcel constructor reads it
        // back.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeInt(this.state);
        dest.writeString(this.nameCard);
        dest.writeString(this.groupName);
        dest.writeString(this.groupId);
        dest.writeString(this.sender);
        dest.writeString(this.receiver);
    }

}
