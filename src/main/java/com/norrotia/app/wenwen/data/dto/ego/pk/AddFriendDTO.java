/*
 * Request body that carries the mobile number of a friend to add.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class AddFriendDTO implements Serializable {

    public String mobile;

    public AddFriendDTO (String mobile){
        this.mobile = mobile;
    }

}
