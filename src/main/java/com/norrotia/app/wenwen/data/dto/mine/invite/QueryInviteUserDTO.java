/*
 * Paged invite-list query with 20 items per page; the no-argument constructor leaves pageBegin at
 * 0.
 */
package com.norrotia.app.wenwen.data.dto.mine.invite;

import java.io.Serializable;

public class QueryInviteUserDTO implements Serializable{
    public int pageLimit = 20;
    public int pageBegin;


    public QueryInviteUserDTO(){}

    public QueryInviteUserDTO(int pageBegin){
        this.pageBegin = pageBegin;
    }
}
