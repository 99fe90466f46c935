/*
 * Carries a single password value for a password-setting request.
 */
package com.norrotia.app.wenwen.data.dto.mine;

import java.io.Serializable;

public class PasswordDTO implements Serializable{

    public String password;

    public PasswordDTO(String password){
        this.password = password;
    }
}
