/*
 * Mobile number plus verification code; the one-argument and no-argument constructors leave the
 * fields they do not take null.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

public class VerifyCodeDTO implements Serializable{
    public String mobile;
    public String verifycode;

    public VerifyCodeDTO(String mobile){
        this.mobile = mobile;
    }
    public VerifyCodeDTO(String mobile,String verifycode){
        this.mobile = mobile;
        this.verifycode = verifycode;
    }
    public VerifyCodeDTO(){};

}
