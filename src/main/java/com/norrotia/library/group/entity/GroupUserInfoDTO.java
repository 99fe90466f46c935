/*
 * A user's membership in a group, carrying two role codes on separate scales. Both scales start at
 * 1, so the same int means different roles: 2 is a teacher as userRole but a manager as groupRole.
 */
package com.norrotia.library.group.entity;

/*

    app : 用户群信息

    包含
    groupId
    userId
    用户在群聊中的 角色ID
 */

@SuppressWarnings("unused")
public class GroupUserInfoDTO {

    public static final int USER_ROLE_STUDENT = 1;
    public static final int USER_ROLE_TEACHER = 2;
    public static final int GRROUP_ROLE_ADMIN = 1;
    public static final int GRROUP_ROLE_MANAGER = 2;
    public static final int GRROUP_ROLE_NORMAL = 3;

    /*
       id 这个用户群关联ID
       用户主ID
     */
    public String id, userId;

    public String groupId;  //群组ID
    public String name;         //用户昵称

    /**
     * Together with userRole's default, this makes a new instance a normal member and a student
     * until set. Neither constructor sets id, and the two-argument one leaves name null.
     */
    public int groupRole = GRROUP_ROLE_NORMAL;      //用户在群组内的角色
    public int userRole = USER_ROLE_STUDENT;        //用户角色

    public GroupUserInfoDTO(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    public GroupUserInfoDTO(String groupId, String userId, String name) {
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
    }
}
