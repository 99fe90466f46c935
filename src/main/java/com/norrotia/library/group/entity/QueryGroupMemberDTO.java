/*
 * Paged member query for one group, starting by default at 0 with 15 per page.
 */
package com.norrotia.library.group.entity;

@SuppressWarnings("unused")
public class QueryGroupMemberDTO {

    public String groupId;      //id

    public int pageBegin = 0;   //每页开始
    public int pageLimit = 15;  //每页数量
}
