/*
 * Carries the mobile number and the new password submitted when resetting a password.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

public class ResetPwdDTO implements Serializable {

    public String mobile;
    public String password;

    public ResetPwdDTO(String mobile,String password){
        this.mobile = mobile;
        this.password = password;
    }

}
