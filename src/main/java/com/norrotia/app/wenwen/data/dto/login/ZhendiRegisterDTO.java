/*
 * Registration data linking a Zhendi user name to a mobile number and its verification code.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

public class ZhendiRegisterDTO implements Serializable{

    public String userName;
    public String mobile;
    public String verifycode;

    public ZhendiRegisterDTO(String userName,String mobile,String verifycode){
        this.userName = userName;
        this.mobile = mobile;
        this.verifycode = verifycode;
    }

}
