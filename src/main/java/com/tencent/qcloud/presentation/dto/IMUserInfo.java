/*
 * Process-wide holder of the logged-in IM user's id and signature, plus static helpers that send
 * profile and group-member changes through the Tencent IM SDK managers. The group helpers form
 * overload chains. The shorter forms fill in the stored id as the member identifier, or a callback
 * that only logs, then delegate to the form that builds a `ModifyMemberInfoParam` and submits it.
 * `setId` must run before the id-defaulting overloads, or they pass whatever `id` holds, which
 * starts as null.
 */
package com.tencent.qcloud.presentation.dto;

import com.google.gson.Gson;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 腾讯云InstantMessage(即时通信)功能 登录用户信息
 */

public class IMUserInfo {

    private static final String TAG = "IMUserInfo";

    /**
     * Created eagerly once when the class loads, so every `getInstance` call returns this same
     * object and shares its `id` and `userSig`.
     */
    private static IMUserInfo ourInstance = new IMUserInfo();

    public static IMUserInfo getInstance() {
        return ourInstance;
    }

    /**
     * Used as the default member identifier by the group overloads that take no identifier.
     */
    private String id; //用户id
    private String userSig; //用户签名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    // 修改个人资料昵称
    public static void modifyUserProfileNickName(String mNickName) {
        // Only the nickname is set on the param. The request is asynchronous, and its outcome is
        // only logged.
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(mNickName);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "modifyProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "modifyProfile succ");
            }
        });
    }

    /**
     * 修改群名片
     */
    public static void modifyGroupNameCard(String mGroupId, String mNameCard) {
        // Convenience form: the group and name card come from the caller, and the callback only
        // logs the result code and description.
        modifyGroupNameCard(mGroupId, mNameCard, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "modifyMemberInfo failed, code:" + code + "|msg: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "modifyMemberInfo succ");
            }
        });
    }

    public static void modifyGroupNameCard(String mGroupId, String mNameCard, TIMCallBack mTimCallBack) {
        // Resolves the member to the current user through the singleton's stored id, read at call
        // time.
        modifyGroupNameCard(mGroupId, mNameCard, getInstance().getId(), mTimCallBack);
    }

    public static void modifyGroupNameCard(String mGroupId, String mNameCard, String identifier, TIMCallBack mTimCallBack) {
        // The param targets one member of one group, and only the name card is set before
        // submission.
        TIMGroupManagerExt.ModifyMemberInfoParam param = new TIMGroupManagerExt.ModifyMemberInfoParam(mGroupId, identifier);
        param.setNameCard(mNameCard);
        TIMGroupManagerExt.getInstance().modifyMemberInfo(param, mTimCallBack);
    }

    /**
     * 修改群成员扩展资料自定义字段
     */
    public static void modifyGroupMemberExtraInfo(String mGroupId, GroupMemberExtraInfoDTO memberExtraInfoDTO) {
        // Targets the current user by the singleton's stored id.
        modifyGroupMemberExtraInfo(mGroupId, getInstance().getId(), memberExtraInfoDTO);
    }

    public static void modifyGroupMemberExtraInfo(String mGroupId, String identifier, GroupMemberExtraInfoDTO memberExtraInfoDTO) {
        // Supplies a callback that only logs success or failure.
        modifyGroupMemberExtraInfo(mGroupId, identifier, memberExtraInfoDTO, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "modifyMemberInfo failed, code:" + code + "|msg: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "modifyMemberInfo succ");
            }
        });
    }

    public static void modifyGroupMemberExtraInfo(String mGroupId, String identifier,
                                                   GroupMemberExtraInfoDTO memberExtraInfoDTO, TIMCallBack mTimCallBack) {
        // Sets no field other than custom info on this param.
        TIMGroupManagerExt.ModifyMemberInfoParam param = new TIMGroupManagerExt.ModifyMemberInfoParam(mGroupId, identifier);
        // A single entry keyed by `MEMBER_EXTRA_INFO`'s code holds the whole DTO as UTF-8 JSON
        // bytes, so fields left null are omitted by Gson's default settings.
        Map<String, byte[]> customInfo = new HashMap<>();
        try {
            Gson mGson = new Gson();
            customInfo.put(IM_GROUP_EXTEND.MEMBER_EXTRA_INFO.code, mGson.toJson(memberExtraInfoDTO).getBytes("utf-8"));
            param.setCustomInfo(customInfo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        TIMGroupManagerExt.getInstance().modifyMemberInfo(param, mTimCallBack);
    }
}
