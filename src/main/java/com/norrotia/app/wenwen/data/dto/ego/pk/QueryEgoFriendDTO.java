/*
 * Paging request for friends, giving start position and page size.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class QueryEgoFriendDTO implements Serializable {

    public int pageBegin;

    public int pageLimit;

}
