/*
 * Static wrappers that pass group operations straight to the IM SDK's group manager singletons,
 * with no state of their own. Each call is asynchronous and reports success or failure only
 * through the callback supplied by the caller. The create methods first build a CreateGroupParam
 * from the arguments.
 */
package com.tencent.qcloud.presentation.presenter;

import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.qcloud.presentation.dto.IM_GROUP_TYPE;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊管理类
 */
public class SimpleGroupManagerPresenter {
    private static final String TAG = "GroupManagerPresenter";


    /**
     * The reason text is sent with the join request unchanged, and the outcome arrives only
     * through the callback.
     */
    public static void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, reason, callback);
    }

    /**
     * 上报群聊管理的已读信息
     */
    public static void readGroupManageMessage(long time, TIMCallBack callBack) {
        // The given time is passed through as the pendency read mark without any conversion or
        // check.
        TIMGroupManagerExt.getInstance().reportGroupPendency(time, callBack);
    }

    /**
     * A null or empty member list still creates the group, just with an empty initial member list.
     * Each identifier becomes one TIMGroupMemberInfo in the same order, and type is used as the
     * group type string exactly as given.
     */
    public static void createGroup(String groupName, String type, List<String> members, TIMValueCallBack<String> callBack) {
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(members)) {
            for (String identify : members) {
                TIMGroupMemberInfo timGroupMemberInfo = new TIMGroupMemberInfo(identify);
                list.add(timGroupMemberInfo);
            }
        }
        TIMGroupManager.CreateGroupParam groupParam = new TIMGroupManager.CreateGroupParam(type, groupName);
        groupParam.setMembers(list);
        TIMGroupManager.getInstance().createGroup(groupParam, callBack);
    }

    public static void createShareChatRoom(String groupName, TIMValueCallBack<String> callBack) {
        // Always a chat room, capped at two members, with no initial members set; the creator
        // joins through the SDK itself.
        TIMGroupManager.CreateGroupParam groupParam = new TIMGroupManager.CreateGroupParam(IM_GROUP_TYPE.CHATROOM.code, groupName);
        groupParam.setMaxMemberNum(2);
        TIMGroupManager.getInstance().createGroup(groupParam, callBack);
    }

    public static void createFriendChatRoom(String groupName, List<String> identifies, TIMValueCallBack<String> callBack) {
        // Same chat room type but with no member cap. Unlike createGroup there is no empty check,
        // so identifies must be non-null; an empty list creates the room with no added members.
        TIMGroupManager.CreateGroupParam groupParam = new TIMGroupManager.CreateGroupParam(IM_GROUP_TYPE.CHATROOM.code, groupName);
        List<TIMGroupMemberInfo> memberInfos = new ArrayList<>();
        for(String id: identifies) {
            memberInfos.add(new TIMGroupMemberInfo(id));
        }
        groupParam.setMembers(memberInfos);
        TIMGroupManager.getInstance().createGroup(groupParam, callBack);
    }

    public static void quitGroup(String groupId, TIMCallBack callBack) {
        TIMGroupManager.getInstance().quitGroup(groupId, callBack);
    }

    public static void dismissGroup(String groupId, TIMCallBack callBack) {
        // Dismissing maps to the SDK's deleteGroup, which removes the whole group rather than
        // leaving it.
        TIMGroupManager.getInstance().deleteGroup(groupId, callBack);
    }

    public static void deleteGroupMember(String groupId, List<String> identifies, TIMValueCallBack<List<TIMGroupMemberResult>> timCallBack) {
        TIMGroupManagerExt.DeleteMemberParam param = new TIMGroupManagerExt.DeleteMemberParam(groupId, identifies);
        // Every removal made through this method carries the same fixed reason string, whatever
        // the caller's context.
        param.setReason("用户拒绝PK");
        TIMGroupManagerExt.getInstance().deleteGroupMember(param, timCallBack);
    }
}
