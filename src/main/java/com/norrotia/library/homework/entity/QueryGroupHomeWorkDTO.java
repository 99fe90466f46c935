/*
 * Serializable paged homework query for one group, 20 per page.
 */
package com.norrotia.library.homework.entity;

import java.io.Serializable;

public class QueryGroupHomeWorkDTO implements Serializable{

    public String groupId;
    public int pageBegin;
    public int pageLimit = 20;
}
