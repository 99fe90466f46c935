/*
 * Third-party login data extended with weixin and qq fields, which the constructor leaves null.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

public class ThirdBindVerifyDTO extends ThirdLoginDTO implements Serializable{


    public String weixin;
    public String qq;

    public ThirdBindVerifyDTO(String openId,String type,String nickname,String sex,String photo){
        super(openId,type,nickname,sex,photo);
    }


}
