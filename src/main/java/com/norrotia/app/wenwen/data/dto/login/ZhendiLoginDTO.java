/*
 * User name and password sent to log in with a Zhendi account.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

public class ZhendiLoginDTO implements Serializable{

    public String userName;
    public String password;

    public ZhendiLoginDTO(String userName,String password){
        this.userName = userName;
        this.password = password;
    }

}
