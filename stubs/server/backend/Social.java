/*
 * Part of the backend replacement (see BackendServer): friends (闻友) and which phone contacts are app users,
 * and class groups (班群) — list, detail, members, join applications and invitations with their messages.
 * Groups and their members start from seed.json "friends" and "groups"; a group marked "inviteAll" invites
 * every user who is not yet in it, and one without "joinVerify" takes join applications at once.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Social {
    /** GroupUserInfoDTO roles */
    static final int ROLE_ADMIN = 1;
    static final int ROLE_MANAGER = 2;
    static final int ROLE_NORMAL = 3;
    static final int USER_STUDENT = 1;
    /** GROUP_MSG_STATUS */
    static final int MSG_DOING = 1;
    static final int MSG_AGREE = 2;

    static final class Member {
        final String id;
        final String userId;
        String name;
        final int groupRole;
        final int userRole;

        Member(String id, String userId, String name, int groupRole, int userRole) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.groupRole = groupRole;
            this.userRole = userRole;
        }
    }

    static final class Group {
        final JsonObject info;
        final List<Member> members = new ArrayList<>();

        Group(JsonObject info) {
            this.info = info;
        }

        String id() {
            return info.get("id").getAsString();
        }

        String name() {
            return info.get("name").getAsString();
        }

        boolean flag(String key) {
            return info.has(key) && info.get(key).getAsBoolean();
        }

        Member member(String userId) {
            for (Member m : members) {
                if (m.userId.equals(userId)) {
                    return m;
                }
            }
            return null;
        }

        /** The students of the group (teachers excluded). */
        int students() {
            return (int) members.stream().filter(m -> m.userRole == USER_STUDENT).count();
        }
    }

    /** A group message: a user's join application (invited false) or an invitation to a user (invited true). */
    private static final class Msg {
        final int id;
        final Group group;
        final String sender;
        final String receiver;
        final boolean invited;
        final String nameCard;
        final long createTime = System.currentTimeMillis();
        int state = MSG_DOING;

        Msg(int id, Group group, String sender, String receiver, boolean invited, String nameCard) {
            this.id = id;
            this.group = group;
            this.sender = sender;
            this.receiver = receiver;
            this.invited = invited;
            this.nameCard = nameCard;
        }
    }

    private final State state;
    /** userId -> friend ids, both ways */
    private final Map<String, Set<String>> friends = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private int nextId = 1;

    private Social(State state) {
        this.state = state;
        for (JsonElement pair : state.seed.getAsJsonArray("friends")) {
            befriend(pair.getAsJsonArray().get(0).getAsString(), pair.getAsJsonArray().get(1).getAsString());
        }
        for (JsonElement e : state.seed.getAsJsonArray("groups")) {
            JsonObject info = e.getAsJsonObject().deepCopy();
            Group group = new Group(info);
            for (JsonElement m : info.remove("members").getAsJsonArray()) {
                JsonObject o = m.getAsJsonObject();
                group.members.add(new Member("m" + nextId++, o.get("userId").getAsString(), o.get("name").getAsString(),
                        o.has("groupRole") ? o.get("groupRole").getAsInt() : ROLE_NORMAL,
                        o.has("userRole") ? o.get("userRole").getAsInt() : USER_STUDENT));
            }
            groups.put(group.id(), group);
        }
    }

    static void register(BackendServer server) {
        Social s = new Social(server.state);
        server.on("system/friend/list", s::friendList);
        server.on("system/friend/addByMobile", s::addByMobile);
        server.on("system/friend/delete", s::deleteFriend);
        server.on("system/friend/listStatusByMobile", s::statusByMobile);
        server.on("system/group/list", s::groupList);
        server.on("system/group/detail", s::detail);
        server.on("system/group/listUser", s::members);
        server.on("system/group/updateUser", s::updateMember);
        server.on("system/group/deleteUser", s::deleteMember);
        server.on("system/group/joinMsg", s::join);
        server.on("system/group/acceptInviteMsg", s::acceptInvite);
        server.on("system/group/listMsg", s::msgList);
        server.on("system/group/checkMsg", s::checkMsg);
        Homework.register(server, s);
    }

    /* ---------------------------------------------- friends ---------------------------------------------- */

    private Set<String> friendsOf(String userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private void befriend(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
    }

    /** A contact number as the app stores users' mobiles: digits only, without a +86 prefix. */
    private static String plainMobile(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits;
    }

    private Object friendList(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : friendsOf(call.user.id)) {
            State.User friend = state.users.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("id", friend.id);
            row.addProperty("mobile", friend.mobile);
            row.addProperty("nickname", Lists.name(friend));
            row.addProperty("photo", Lists.photo(friend));
            row.addProperty("roletype", "student");
            rows.add(row);
        }
        return Lists.pageResult(rows, call, 20);
    }

    private Object addByMobile(BackendServer.Call call) {
        String mobile = plainMobile(call.str("mobile"));
        if (mobile.isEmpty()) {
            return new BackendServer.Fail("20", "手机号码不能为空");
        }
        State.User friend = state.userByMobile(mobile);
        if (friend == null) {
            return new BackendServer.Fail("21", "该手机号还没有注册, 快邀请TA加入吧");
        }
        if (friend == call.user) {
            return new BackendServer.Fail("22", "不能添加自己为闻友");
        }
        if (friendsOf(call.user.id).contains(friend.id)) {
            return new BackendServer.Fail("23", "TA已经是你的闻友了");
        }
        befriend(call.user.id, friend.id);
        return true;
    }

    private Object deleteFriend(BackendServer.Call call) {
        String id = call.str("friendId");
        boolean removed = friendsOf(call.user.id).remove(id);
        if (removed) {
            friendsOf(id).remove(call.user.id);
        }
        return removed;
    }

    /** CONTACT_STATUS: 1 friend, 2 app user but not a friend (the user too), 3 not an app user. */
    private Object statusByMobile(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (String mobile : Lists.strings(call, "mobileList")) {
            State.User user = state.userByMobile(plainMobile(mobile));
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            if (user == null) {
                row.addProperty("status", 3);
            } else {
                row.addProperty("status", friendsOf(call.user.id).contains(user.id) ? 1 : 2);
                row.addProperty("nickname", Lists.name(user));
                row.addProperty("photo", Lists.photo(user));
            }
            rows.add(row);
        }
        return rows;
    }

    /* ---------------------------------------------- groups ---------------------------------------------- */

    /** The groups the user is a member of. */
    List<Group> groupsOf(State.User user) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.member(user.id) != null) {
                out.add(g);
            }
        }
        return out;
    }

    /** GroupSimpleDTO as the user sees it. */
    private JsonObject dto(Group g, State.User user) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "schoolId", "name", "ownerName", "introduction", "notification"}) {
            o.add(key, g.info.get(key));
        }
        Member me = g.member(user.id);
        o.addProperty("nameCard", me == null ? null : me.name);
        o.addProperty("hasJoin", me != null);
        o.addProperty("memberNum", String.valueOf(g.members.size()));
        return o;
    }

    private Object groupList(BackendServer.Call call) {
        JsonObject lists = new JsonObject();
        String[] names = {"createList", "manageList", "joinList"};
        List<List<JsonObject>> rows = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (Group g : groupsOf(call.user)) {
            rows.get(Math.min(g.member(call.user.id).groupRole, ROLE_NORMAL) - 1).add(dto(g, call.user));
        }
        for (int i = 0; i < names.length; i++) {
            lists.add(names[i], BackendServer.GSON.toJsonTree(rows.get(i)));
        }
        return lists;
    }

    private Object detail(BackendServer.Call call) {
        Group g = groups.get(call.str("groupId"));
        return g == null ? new BackendServer.Fail("20", "班群不存在") : dto(g, call.user);
    }

    private static JsonObject dto(Group g, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("userId", m.userId);
        o.addProperty("groupId", g.id());
        o.addProperty("name", m.name);
        o.addProperty("groupRole", m.groupRole);
        o.addProperty("userRole", m.userRole);
        return o;
    }

    private Object members(BackendServer.Call call) {
        Group g = groups.get(call.str("groupId"));
        if (g == null) {
            return new BackendServer.Fail("20", "班群不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        g.members.forEach(m -> rows.add(dto(g, m)));
        return Lists.pageResult(rows, call, 15);
    }

    /** The member a GroupUserInfoDTO names (by its id, else its userId), if the caller may change it. */
    private Member editable(BackendServer.Call call, Group g) {
        if (g == null) {
            return null;
        }
        Member target = null;
        for (Member m : g.members) {
            if (m.id.equals(call.str("id"))) {
                target = m;
            }
        }
        State.User named = Lists.user(state, call.str("userId"));
        if (target == null && named != null) {
            target = g.member(named.id);
        }
        Member me = g.member(call.user.id);
        boolean allowed = me != null && (me == target || me.groupRole <= ROLE_MANAGER);
        return allowed ? target : null;
    }

    private Object updateMember(BackendServer.Call call) {
        Member target = editable(call, groups.get(call.str("groupId")));
        String name = call.str("name");
        if (target == null || name == null || name.trim().isEmpty()) {
            return false;
        }
        target.name = name.trim();
        return true;
    }

    /** Removes a member (or the user quits); the group's owner stays. */
    private Object deleteMember(BackendServer.Call call) {
        Group g = groups.get(call.str("groupId"));
        Member target = editable(call, g);
        if (target == null || target.groupRole == ROLE_ADMIN) {
            return false;
        }
        return g.members.remove(target);
    }

    private Member owner(Group g) {
        for (Member m : g.members) {
            if (m.groupRole == ROLE_ADMIN) {
                return m;
            }
        }
        return g.members.isEmpty() ? null : g.members.get(0);
    }

    private static String card(BackendServer.Call call) {
        String name = call.str("userName");
        return name == null || name.trim().isEmpty() ? Lists.name(call.user) : name.trim();
    }

    private Object join(BackendServer.Call call) {
        Group g = groups.get(call.str("groupId"));
        if (g == null) {
            return new BackendServer.Fail("20", "班群不存在");
        }
        if (g.member(call.user.id) != null) {
            return new BackendServer.Fail("21", "你已经在该班群中了");
        }
        for (Msg m : msgs) {
            if (m.group == g && !m.invited && m.sender.equals(call.user.id) && m.state == MSG_DOING) {
                return true;
            }
        }
        Member owner = owner(g);
        Msg msg = new Msg(nextId++, g, call.user.id, owner == null ? null : owner.userId, false, card(call));
        msgs.add(msg);
        if (!g.flag("joinVerify")) {
            g.members.add(new Member("m" + nextId++, call.user.id, msg.nameCard, ROLE_NORMAL, USER_STUDENT));
            msg.state = MSG_AGREE;
        }
        return true;
    }

    /** Accepts the invitation message, or an invitation link to the group (then there is no message). */
    private Object acceptInvite(BackendServer.Call call) {
        Msg invite = null;
        for (Msg m : inbox(call.user)) {
            boolean named = call.str("msgId") != null ? String.valueOf(m.id).equals(call.str("msgId"))
                    : m.group.id().equals(call.str("groupId"));
            if (m.invited && call.user.id.equals(m.receiver) && named) {
                invite = m;
            }
        }
        Group g = invite != null ? invite.group : groups.get(call.str("groupId"));
        if (g == null) {
            return false;
        }
        if (g.member(call.user.id) == null) {
            g.members.add(new Member("m" + nextId++, call.user.id, card(call), ROLE_NORMAL, USER_STUDENT));
        }
        if (invite != null) {
            invite.state = MSG_AGREE;
        }
        return true;
    }

    /** The user's messages, newest first; groups that invite everyone invite the user here on first sight. */
    private List<Msg> inbox(State.User user) {
        for (Group g : groups.values()) {
            if (g.flag("inviteAll") && g.member(user.id) == null
                    && msgs.stream().noneMatch(m -> m.group == g && user.id.equals(m.receiver) && m.invited)) {
                Member owner = owner(g);
                msgs.add(new Msg(nextId++, g, owner == null ? null : owner.userId, user.id, true,
                        g.info.get("ownerName").getAsString()));
            }
        }
        List<Msg> out = new ArrayList<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Msg m = msgs.get(i);
            if (user.id.equals(m.receiver) || user.id.equals(m.sender)) {
                out.add(m);
            }
        }
        return out;
    }

    private Object msgList(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (Msg m : inbox(call.user)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(m.id));
            // as the app reads it (GroupMsgDTO.canEdit, getMsgType): false on a request the user is to answer
            // (同意/拒绝 while pending), true on the user's own request and its answer
            o.addProperty("invited", call.user.id.equals(m.sender));
            o.addProperty("createTime", Lists.iso(m.createTime));
            o.addProperty("state", m.state);
            o.addProperty("nameCard", m.nameCard);
            o.addProperty("groupName", m.group.name());
            o.addProperty("groupId", m.group.id());
            o.addProperty("sender", m.sender);
            o.addProperty("receiver", m.receiver);
            rows.add(o);
        }
        return Lists.pageResult(rows, call, 20);
    }

    /** True when the user has a message newer than the last one the app showed. */
    private Object checkMsg(BackendServer.Call call) {
        int last;
        try {
            last = Integer.parseInt(call.str("lastMsgId"));
        } catch (RuntimeException none) {
            last = 0;
        }
        for (Msg m : inbox(call.user)) {
            if (m.id > last) {
                return true;
            }
        }
        return false;
    }
}
