/*
 * Row model for the group member list, built from a GroupUserInfoDTO plus a separate group role.
 * getMemberImgRes chooses the avatar.
 */
package com.norrotia.library.group.adapter.member;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.norrotia.library.group.R;
import com.norrotia.library.group.entity.GroupUserInfoDTO;

public class GroupMemberItem implements MultiItemEntity {
    public static final int USER_ROLE_STUDENT = 1;
    public static final int USER_ROLE_TEACHER = 2;

    public static final int TYPE_OWNER = 1;
    public static final int TYPE_ADMIN = 2;
    public static final int TYPE_NORMAL = 3;
    public static final int TYPE_SELF = 4;

    public int itemType = TYPE_NORMAL;
    public int userRole = USER_ROLE_TEACHER;
    public int groupRole;
    public GroupUserInfoDTO groupUserInfoDTO;
    private Gson mGson;

    public GroupMemberItem(GroupUserInfoDTO dto, int groupRole) {
        // The DTO's groupRole becomes the view type, so its values must match TYPE_OWNER through
        // TYPE_SELF (1 to 4).
        this.itemType = dto.groupRole;
        this.userRole = dto.userRole;
        this.groupUserInfoDTO = dto;
        this.groupRole = groupRole;
    }

    /**
     * 头像图标
     */
    public int getMemberImgRes() {
        // Students always get the student icon; otherwise the type decides, so userRole 2 with
        // itemType 2 gives the admin icon.
        return userRole == USER_ROLE_STUDENT ? R.mipmap.ic_group_student : this.itemType == TYPE_OWNER ? R.mipmap.ic_group_owner : this.itemType == TYPE_ADMIN ? R.mipmap.ic_group_admin : R.mipmap.ic_group_teacher;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
