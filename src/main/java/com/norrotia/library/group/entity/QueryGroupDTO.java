/*
 * Query for one group by id; the no-argument constructor leaves groupId null.
 */
package com.norrotia.library.group.entity;

public class QueryGroupDTO {

    public String groupId;      //群聊ID 查询单个群聊信息

    public QueryGroupDTO(String groupId) {
        this.groupId = groupId;
    }

    public QueryGroupDTO() {
    }
}
