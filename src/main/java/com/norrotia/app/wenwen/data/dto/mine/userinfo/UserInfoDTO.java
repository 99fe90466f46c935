/*
 * Serializable user profile that setUserInfo fills from a UserBean.
 */
package com.norrotia.app.wenwen.data.dto.mine.userinfo;

import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import java.io.Serializable;

public class UserInfoDTO implements Serializable {
    public String name;
    public String nickname;
    public String sex;
    public String birthday;
    public String city;
    public String mobile;
    public String photo;
    public String school;
    public String birthdayStr;
    public String invitation;

    /**
     * Copies eight profile fields from the bean and does nothing when the bean is null; mobile and
     * birthdayStr are not copied, so they keep whatever values they already had.
     */
    public void setUserInfo(UserBean mUserBean){
        if(mUserBean != null){
            this.sex = mUserBean.sex;
            this.birthday = mUserBean.birthday;
            this.nickname = mUserBean.nickname;
            this.name = mUserBean.name;
            this.city = mUserBean.city;
            this.photo = mUserBean.photo;
            this.school = mUserBean.school;
            this.invitation = mUserBean.invitation;
        }
    }
}
