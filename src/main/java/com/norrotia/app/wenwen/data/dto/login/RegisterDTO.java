/*
 * Carries the mobile number and password submitted to register a new account.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

public class RegisterDTO implements Serializable{

    public String mobile;
    public String password;

    public RegisterDTO(String mobile,String password){
        this.mobile = mobile;
        this.password = password;
    }

}
