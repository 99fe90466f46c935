/*
 * Request to start a PK in a group, optionally naming the friends invited.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;
import java.util.List;

public class StartEgoPkDTO implements Serializable {

    public List<String> friendIdList;

    public String groupId;

    /**
     * Leaves friendIdList null rather than an empty list.
     */
    public StartEgoPkDTO(String groupId){
        this.groupId = groupId;
    }

    public StartEgoPkDTO(List<String> friendIdList,String groupId){
        // Stores the caller's list itself, so later changes to it show here.
        this.friendIdList = friendIdList;
        this.groupId = groupId;
    }

    public StartEgoPkDTO(){

    }

}
