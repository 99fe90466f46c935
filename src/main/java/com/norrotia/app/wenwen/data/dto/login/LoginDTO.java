/*
 * Carries the mobile number, verification code and device MAC address sent with a code-based login
 * request.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

public class LoginDTO implements Serializable{

    public String mobile;
    public String verifycode;
    public String macAddr;

    public LoginDTO(String mobile,String verifycode,String macAddr){
        this.mobile = mobile;
        this.verifycode = verifycode;
        this.macAddr = macAddr;
    }

}
