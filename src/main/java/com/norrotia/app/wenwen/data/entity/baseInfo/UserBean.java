/*
 * Holds a user's profile, balances and game record, and travels between components either through
 * Java serialization or through a Parcel. Display helpers turn the raw numbers into labels, and
 * several getters swap in fallbacks: mobile for an empty name or nickname, and "0" for an empty
 * reward or honor level. writeToParcel and the Parcel constructor share one fixed field order, so
 * any new field must go in at the same position in both.
 */
package com.norrotia.app.wenwen.data.entity.baseInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

public class UserBean implements Serializable, Parcelable {
    /**
     * A fixed value, so Java serialization keeps accepting streams written by this class; changing
     * it makes older streams fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7132864373864075898L;
    /**
     * Boxed Long, so it can be absent; the parcel code uses writeValue and readValue rather than
     * writeLong, which keeps a null id null across the round trip.
     */
    private Long UU_ID;
    public String id;
    public String name;
    public String username;
    public String sex;
    public String birthday;
    public String mobile;
    public String nickname;
    public String city;
    public String token;
    public String photo;
    public String qq;
    public String weixin;
    /**
     * 是否接收恩法音
     */
    public boolean isEnFaYin = true;

    public String invitation; // 邀请码
    public int signInDayNum;    // 签到天数
    public int totalBeanNum;
    /**
     * A whole-number amount; getRedPackFeeDesc prints it after a yuan sign with no decimals, so 5
     * shows as "￥5".
     */
    public int redPackFee;

    public int beanNum;

    public int scoreNum;  // 积分

    public int ticket;

    public int ungetTicket;

    public boolean vip;


    /**
     * Kept as text; getRewardBeanNum turns an empty value into "0" instead of returning it as it
     * is.
     */
    public String rewardBeanNum; // 奖励闻豆

    /**
     * Kept as text; getHonorLevelName puts "Lv." in front of it and uses 0 when it is empty.
     */
    public String honorLevel; // 荣誉等级

    public String school;

    public int wordNum;

    /**
     * Private with only a setter in this class, so it is read back only through the parcel round
     * trip and toString.
     */
    private int pkWinPercent;

    public int winNum;

    public int loseNum;

    public boolean otc;

    public int tokenNum;

    /**
     * Joins wins and losses, so a winNum of 7 and a loseNum of 3 give "7胜/3负".
     */
    public String getPkDesc() {
        return winNum + "胜/" + loseNum + "负";
    }

    /**
     * A wordNum of 12 gives "12个".
     */
    public String getWordNumDesc() {
        return wordNum + "个";
    }

    public String getRedPackFeeDesc() {
        return "￥" + redPackFee;
    }

    /**
     * A signInDayNum of 3 gives "3天".
     */
    public String getSignInDayNumDesc() {
        return signInDayNum + "天";
    }

    /**
     * A beanNum of 100 gives "100闻豆", with no sign in front.
     */
    public String getBeanNumDesc() {
        return beanNum+ "闻豆";
    }

    /**
     * Converts the int to text by concatenation, so 0 gives "0" rather than an empty string.
     */
    public String getScoreNumDesc() {
        return scoreNum+ "";
    }

    /**
     * Counts the user as effective only while StringUtils.isEmpty reports the token as not empty;
     * setting an empty token turns this false.
     */
    public boolean isEffect(){
        return !StringUtils.isEmpty(token);
    }

    /**
     * Leaves every field at its default: isEnFaYin true, numbers 0, and strings and UU_ID null.
     */
    public UserBean() {

    }

    public Long getUU_ID() {
        return this.UU_ID;
    }

    public void setUU_ID(Long UU_ID) {
        this.UU_ID = UU_ID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Falls back to mobile when name is empty, so this getter can return something other than what
     * setName stored; a name of "" with a mobile of "m" returns "m".
     */
    public String getName() {
        return StringUtils.isEmpty(name) ? mobile :  name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Uses the same fallback as getName, so an empty nickname yields the mobile value.
     */
    public String getNickname() {
        return   StringUtils.isEmpty(nickname) ? mobile :  nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public boolean getIsEnFaYin() {
        return isEnFaYin;
    }

    public void setIsEnFaYin(boolean enFaYin) {
        isEnFaYin = enFaYin;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public int getSignInDayNum() {
        return signInDayNum;
    }

    public void setSignInDayNum(int signInDayNum) {
        this.signInDayNum = signInDayNum;
    }

    public int getTotalBeanNum() {
        return totalBeanNum;
    }

    public void setTotalBeanNum(int totalBeanNum) {
        this.totalBeanNum = totalBeanNum;
    }

    public int getRedPackFee() {
        return redPackFee;
    }

    public void setRedPackFee(int redPackFee) {
        this.redPackFee = redPackFee;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public void setPkWinPercent(int pkWinPercent) {
        this.pkWinPercent = pkWinPercent;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getLoseNum() {
        return loseNum;
    }

    public void setLoseNum(int loseNum) {
        this.loseNum = loseNum;
    }

    /**
     * An empty rewardBeanNum reads as "0", while setRewardBeanNum still stores the raw text.
     */
    public String getRewardBeanNum() {
        return StringUtils.isEmpty(rewardBeanNum) ? "0" : rewardBeanNum;
    }

    public void setRewardBeanNum(String rewardBeanNum) {
        this.rewardBeanNum = rewardBeanNum;
    }

    public String getHonorLevel() {
        return honorLevel;
    }

    /**
     * Builds on getHonorLevelName, so an honorLevel of "3" gives "荣誉: Lv.3" and an empty one gives
     * "荣誉: Lv.0".
     */
    public String getHonorLevelDesc() {
        return "荣誉: " + getHonorLevelName();
    }

    public String getHonorLevelName() {
        return "Lv." + (StringUtils.isEmpty(honorLevel) ? "0" : honorLevel);
    }

    public void setHonorLevel(String honorLevel) {
        this.honorLevel = honorLevel;
    }

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel writes them;
     * reading one out of place shifts every later field and mixes up strings, ints and bytes.
     * Unlike the all-fields constructor, it also restores school, wordNum, pkWinPercent, winNum
     * and loseNum.
     */
    protected UserBean(Parcel in) {
        // readValue returns the boxed Long or null, matching the writeValue call on the writing
        // side.
        UU_ID = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        name = in.readString();
        username = in.readString();
        sex = in.readString();
        birthday = in.readString();
        mobile = in.readString();
        nickname = in.readString();
        city = in.readString();
        token = in.readString();
        photo = in.readString();
        qq = in.readString();
        weixin = in.readString();
        // Each boolean travels as one byte; any non-zero byte reads as true, and writeToParcel
        // writes only 1 or 0.
        isEnFaYin = in.readByte() != 0;
        invitation = in.readString();
        signInDayNum = in.readInt();
        totalBeanNum = in.readInt();
        redPackFee = in.readInt();
        rewardBeanNum = in.readString();
        honorLevel = in.readString();
        school = in.readString();
        wordNum = in.readInt();
        pkWinPercent = in.readInt();
        winNum = in.readInt();
        loseNum = in.readInt();
        otc = in.readByte() != 0;
        tokenNum = in.readInt();
        beanNum = in.readInt();
        scoreNum = in.readInt();
        ticket = in.readInt();
        ungetTicket = in.readInt();
        vip = in.readByte() != 0;
    }

    /**
     * Sets every field except school, wordNum, pkWinPercent, winNum and loseNum, which stay null
     * or 0; the isEnFaYin argument replaces its default of true.
     */
    public UserBean(Long UU_ID, String id, String name, String username, String sex, String birthday, String mobile, String nickname, String city, String token, String photo, String qq, String weixin,
                    boolean isEnFaYin, String invitation, int signInDayNum, int totalBeanNum,
                    int redPackFee, String rewardBeanNum, String honorLevel,boolean otc,int tokenNum,int beanNum,int scoreNum,int ticket,int ungetTicket,boolean vip) {
        this.UU_ID = UU_ID;
        this.id = id;
        this.name = name;
        this.username = username;
        this.sex = sex;
        this.birthday = birthday;
        this.mobile = mobile;
        this.nickname = nickname;
        this.city = city;
        this.token = token;
        this.photo = photo;
        this.qq = qq;
        this.weixin = weixin;
        this.isEnFaYin = isEnFaYin;
        this.invitation = invitation;
        this.signInDayNum = signInDayNum;
        this.totalBeanNum = totalBeanNum;
        this.redPackFee = redPackFee;
        this.rewardBeanNum = rewardBeanNum;
        this.honorLevel = honorLevel;
        this.otc = otc;
        this.tokenNum = tokenNum;
        this.beanNum = beanNum;
        this.scoreNum = scoreNum;
        this.ticket = ticket;
        this.ungetTicket = ungetTicket;
        this.vip = vip;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors; only strings, numbers and bytes
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type before the value, so it accepts a null UU_ID, and the reading
        // side must use readValue to consume the same tag.
        dest.writeValue(UU_ID);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(mobile);
        dest.writeString(nickname);
        dest.writeString(city);
        dest.writeString(token);
        dest.writeString(photo);
        dest.writeString(qq);
        dest.writeString(weixin);
        dest.writeByte(isEnFaYin ? (byte) 1 : (byte) 0);
        dest.writeString(invitation);
        dest.writeInt(signInDayNum);
        dest.writeInt(totalBeanNum);
        dest.writeInt(redPackFee);
        dest.writeString(rewardBeanNum);
        dest.writeString(honorLevel);
        dest.writeString(school);
        dest.writeInt(wordNum);
        dest.writeInt(pkWinPercent);
        dest.writeInt(winNum);
        dest.writeInt(loseNum);
        dest.writeByte((byte) (otc ? 1 : 0));
        dest.writeInt(tokenNum);
        dest.writeInt(beanNum);
        dest.writeInt(scoreNum);
        dest.writeInt(ticket);
        dest.writeInt(ungetTicket);
        dest.writeByte((byte) (vip ? 1 : 0));
    }

    /**
     * The Android framework uses this static factory to rebuild instances: createFromParcel hands
     * the parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public String toString() {
        // Produces a one-line dump of the fields from UU_ID through tokenNum, quoting each string
        // value. It reads the fields directly, so the getters' fallbacks for name and nickname do
        // not apply here.
        return "UserBean{" +
                "UU_ID=" + UU_ID +
                ", id='" + id + '\'' +
                ", nickname='" + name + '\'' +
                ", username='" + username + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", city='" + city + '\'' +
                ", token='" + token + '\'' +
                ", photoUri='" + photo + '\'' +
                ", qq='" + qq + '\'' +
                ", weixin='" + weixin + '\'' +
                ", isEnFaYin=" + isEnFaYin +
                ", invitation='" + invitation + '\'' +
                ", signInDayNum=" + signInDayNum +
                ", totalBeanNum=" + totalBeanNum +
                ", redPackFee=" + redPackFee +
                ", rewardBeanNum='" + rewardBeanNum + '\'' +
                ", honorLevel='" + honorLevel + '\'' +
                ", school='" + school + '\'' +
                ", wordNum=" + wordNum +
                ", pkWinPercent=" + pkWinPercent +
                ", winNum=" + winNum +
                ", loseNum=" + loseNum +
                ", otc=" + otc +
                ", tokenNum=" + tokenNum +
                '}';
    }

    public int getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(int beanNum) {
        this.beanNum = beanNum;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public int getUngetTicket() {
        return ungetTicket;
    }

    public void setUngetTicket(int ungetTicket) {
        this.ungetTicket = ungetTicket;
    }

    public boolean getVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean getOtc() {
        return otc;
    }

    public void setOtc(boolean otc) {
        this.otc = otc;
    }

    public int getTokenNum() {
        return tokenNum;
    }

    public void setTokenNum(int tokenNum) {
        this.tokenNum = tokenNum;
    }
}
