/*
 * Paged message query with no group field, starting by default at 0 with 20 per page.
 */
package com.norrotia.library.group.entity;

@SuppressWarnings("unused")
public class QueryGroupMsgDTO {

    public int pageBegin;   //每页开始
    public int pageLimit = 20;  //每页数量
}
