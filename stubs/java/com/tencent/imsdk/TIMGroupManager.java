/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager. The groups live here, in memory; the
 * TIMGroupManagerExt calls come here too.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {

    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_OWNER_QUIT = 10009;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_FULL = 10014;

    private static final TIMGroupManager instance = new TIMGroupManager();

    /**
     * Groups exist only in this process and are lost when it ends, while the Tencent service keeps
     * them on its servers, shared by the devices of every member.
     */
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private int groupSeq;

    private static class Group {
        final String id;
        final String name;
        final long maxMemberNum;
        final List<TIMGroupMemberInfo> members = new ArrayList<>();

        Group(String id, String name, long maxMemberNum) {
            this.id = id;
            this.name = name;
            this.maxMemberNum = maxMemberNum;
        }

        TIMGroupMemberInfo member(String user) {
            for (TIMGroupMemberInfo info : members) {
                if (info.getUser().equals(user)) {
                    return info;
                }
            }
            return null;
        }
    }

    /**
     * The group type changes nothing here: every group takes members who apply, without approval.
     */
    public static class CreateGroupParam {
        private final String name;
        private List<TIMGroupMemberInfo> members = new ArrayList<>();
        private long maxMemberNum;

        public CreateGroupParam(String type, String name) {
            this.name = name;
        }

        public CreateGroupParam setMembers(List<TIMGroupMemberInfo> members) {
            this.members = members;
            return this;
        }

        /**
         * 0 (the default) sets no limit.
         */
        public CreateGroupParam setMaxMemberNum(long maxMemberNum) {
            this.maxMemberNum = maxMemberNum;
            return this;
        }
    }

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /**
     * The logged-in user becomes the owner, the listed members join; answers the new group id.
     */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        String owner = TIMManager.getInstance().getLoginUser();
        if (owner.isEmpty()) {
            TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN);
            return;
        }
        String id;
        synchronized (this) {
            // The id is made locally from the clock in base 36 plus a counter, where the Tencent
            // service assigns each new group its id on the server.
            id = "@TGS#" + Long.toString(System.currentTimeMillis(), 36).toUpperCase() + (++groupSeq);
            Group group = new Group(id, param.name, param.maxMemberNum);
            TIMGroupMemberInfo ownerInfo = new TIMGroupMemberInfo(owner);
            ownerInfo.role = TIMGroupMemberRoleType.Owner;
            group.members.add(ownerInfo);
            for (TIMGroupMemberInfo info : param.members) {
                if (group.member(info.getUser()) == null) {
                    group.members.add(new TIMGroupMemberInfo(info.getUser()));
                }
            }
            groups.put(id, group);
        }
        String groupId = id;
        TIMManager.post(() -> callBack.onSuccess(groupId));
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        int code = 0;
        synchronized (this) {
            Group group = groups.get(groupId);
            if (user.isEmpty()) {
                code = TIMManager.ERR_NOT_LOGGED_IN;
            } else if (group == null) {
                code = ERR_GROUP_NOT_FOUND;
            } else if (group.member(user) != null) {
                code = ERR_ALREADY_MEMBER;
            } else if (group.maxMemberNum > 0 && group.members.size() >= group.maxMemberNum) {
                code = ERR_GROUP_FULL;
            } else {
                group.members.add(new TIMGroupMemberInfo(user));
            }
        }
        answer(callBack, code, groupId, TIMGroupTipsType.Join, Collections.singletonList(user));
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        int code;
        synchronized (this) {
            code = checkMember(groupId, user);
            if (code == 0) {
                Group group = groups.get(groupId);
                TIMGroupMemberInfo info = group.member(user);
                if (info.role == TIMGroupMemberRoleType.Owner) {
                    code = ERR_OWNER_QUIT;
                } else {
                    group.members.remove(info);
                }
            }
        }
        answer(callBack, code, groupId, TIMGroupTipsType.Quit, Collections.singletonList(user));
    }

    /**
     * Dismisses the group; only its owner may.
     */
    public void deleteGroup(String groupId, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        int code;
        synchronized (this) {
            code = checkMember(groupId, user);
            if (code == 0) {
                if (groups.get(groupId).member(user).role != TIMGroupMemberRoleType.Owner) {
                    code = ERR_NO_PERMISSION;
                } else {
                    groups.remove(groupId);
                }
            }
        }
        answer(callBack, code, null, null, null);
    }

    /**
     * The groups the logged-in user is a member of.
     */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN);
            return;
        }
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        synchronized (this) {
            for (Group group : groups.values()) {
                if (group.member(user) != null) {
                    list.add(new TIMGroupBaseInfo(group.id, group.name));
                }
            }
        }
        TIMManager.post(() -> callBack.onSuccess(list));
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        List<TIMGroupMemberInfo> list = null;
        int code;
        synchronized (this) {
            code = checkMember(groupId, user);
            if (code == 0) {
                list = new ArrayList<>(groups.get(groupId).members);
            }
        }
        if (code != 0) {
            TIMManager.fail(callBack, code);
        } else {
            List<TIMGroupMemberInfo> members = list;
            TIMManager.post(() -> callBack.onSuccess(members));
        }
    }

    /**
     * The owner or an admin removes members; each result is 1 when the user was removed, 0 when
     * the user was no member (or is the owner).
     */
    public void deleteGroupMember(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        List<TIMGroupMemberResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        int code;
        synchronized (this) {
            code = checkMember(groupId, user);
            Group group = groups.get(groupId);
            if (code == 0 && group.member(user).role == TIMGroupMemberRoleType.Normal) {
                code = ERR_NO_PERMISSION;
            }
            if (code == 0) {
                for (String id : users) {
                    TIMGroupMemberInfo info = group.member(id);
                    boolean remove = info != null && info.role != TIMGroupMemberRoleType.Owner;
                    if (remove) {
                        group.members.remove(info);
                        removed.add(id);
                    }
                    results.add(new TIMGroupMemberResult(id, remove ? 1 : 0));
                }
            }
        }
        if (code != 0) {
            TIMManager.fail(callBack, code);
            return;
        }
        TIMManager.post(() -> callBack.onSuccess(results));
        tips(groupId, TIMGroupTipsType.Kick, removed);
    }

    /**
     * A member changes its own name card / custom info; the owner or an admin those of any
     * member. A null name card or custom info leaves it as it is.
     */
    public void modifyMemberInfo(String groupId, String identifier, String nameCard, Map<String, byte[]> customInfo, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        int code;
        synchronized (this) {
            code = checkMember(groupId, user);
            Group group = groups.get(groupId);
            TIMGroupMemberInfo target = code == 0 ? group.member(identifier) : null;
            if (code == 0 && (target == null
                    || !user.equals(identifier) && group.member(user).role == TIMGroupMemberRoleType.Normal)) {
                code = ERR_NO_PERMISSION;
            }
            if (code == 0) {
                if (nameCard != null) {
                    target.nameCard = nameCard;
                }
                if (customInfo != null) {
                    target.customInfo.putAll(customInfo);
                }
            }
        }
        answer(callBack, code, groupId, TIMGroupTipsType.ModifyMemberInfo, Collections.singletonList(identifier));
    }

    /**
     * Marks the join requests up to timestamp read; joins here need no approval, so there are none.
     */
    public void reportGroupPendency(long timestamp, TIMCallBack callBack) {
        answer(callBack, TIMManager.getInstance().getLoginUser().isEmpty() ? TIMManager.ERR_NOT_LOGGED_IN : 0, null, null, null);
    }

    /**
     * 0 when user is a member of the group, else the error code.
     */
    synchronized int checkMember(String groupId, String user) {
        Group group = groups.get(groupId);
        if (user.isEmpty()) {
            return TIMManager.ERR_NOT_LOGGED_IN;
        } else if (group == null) {
            return ERR_GROUP_NOT_FOUND;
        } else if (group.member(user) == null) {
            return ERR_NO_PERMISSION;
        }
        return 0;
    }

    private void answer(TIMCallBack callBack, int code, String groupId, TIMGroupTipsType tipsType, List<String> users) {
        if (code != 0) {
            TIMManager.fail(callBack, code);
            return;
        }
        TIMManager.post(callBack::onSuccess);
        if (tipsType != null) {
            tips(groupId, tipsType, users);
        }
    }

    /**
     * Tips reach only the group event listener of this process, not the other members, to whom the
     * Tencent service would push them.
     */
    private void tips(String groupId, TIMGroupTipsType tipsType, List<String> users) {
        TIMGroupEventListener listener = TIMManager.getInstance().getUserConfig().getGroupEventListener();
        if (listener != null && !users.isEmpty()) {
            TIMGroupTipsElem elem = new TIMGroupTipsElem(tipsType, groupId, users);
            TIMManager.post(() -> listener.onGroupTipsEvent(elem));
        }
    }
}
