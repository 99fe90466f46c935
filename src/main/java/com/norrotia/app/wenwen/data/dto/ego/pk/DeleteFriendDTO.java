/*
 * Request body carrying the id of the friend to delete.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class DeleteFriendDTO implements Serializable {

    public String friendId;

    public DeleteFriendDTO (String friendId){
        this.friendId = friendId;
    }

}
