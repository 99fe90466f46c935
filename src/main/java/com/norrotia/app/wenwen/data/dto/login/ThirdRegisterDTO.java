/*
 * Registration data for a user arriving through third-party login. The constructor fills the
 * profile fields, while weixin and qq stay null until they are assigned directly.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

public class ThirdRegisterDTO implements Serializable{

    public String mobile;
    public String sex;
    public String nickname;
    public String photo;
    public String weixin;
    public String qq;

    public ThirdRegisterDTO(String mobile,String sex,String nickname,String photo){
        this.mobile = mobile;
        this.sex = sex;
        this.nickname = nickname;
        this.photo = photo;
    }
}
