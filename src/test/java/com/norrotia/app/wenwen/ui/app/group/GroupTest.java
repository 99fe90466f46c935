/*
 * Covers class groups across the main screen and its group button, the group message centre, the
 * join and search pages, a group's detail and member pages, and a group's homework history. Each
 * test logs in its own user and reaches its screens by clicks or by starting them with the extras
 * they read, such as "id" and "groupRole". It takes each following screen from next() and awaits
 * loads with waitClock. Results are confirmed through blocking Api.getInstance().service calls:
 * memberNames gives a group's member names and myGroups the ids of the groups joined. Names typed
 * for joining or for a name card go through fillEditor, which needs the editor to be the activity
 * that opened next.
 */
package com.norrotia.app.wenwen.ui.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.group.detail.GroupDetailActivity;
import com.norrotia.app.wenwen.ui.app.group.join.GroupJoinActivity;
import com.norrotia.app.wenwen.ui.app.group.main.GroupMainActivity;
import com.norrotia.app.wenwen.ui.app.group.member.list.GroupMemberListActivity;
import com.norrotia.app.wenwen.ui.app.group.message.GroupMessageActivity;
import com.norrotia.app.wenwen.ui.app.group.search.GroupSearchActivity;
import com.norrotia.app.wenwen.ui.app.homework.group.GroupHomeWorkActivity;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.pushnotify.PushNotifyActivity;
import com.norrotia.app.wenwen.ui.widget.EditTextActivity;
import com.norrotia.library.group.entity.AcceptGroupDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.JoinGroupDTO;
import com.norrotia.library.group.entity.QueryGroupMemberDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J28: class groups — my groups and the message badge, accepting an invitation (link, message centre), the group's detail and member pages, search and join. */
public class GroupTest extends AppTest {

    /** Fills the app's text editor (EditTextActivity) and saves it from its menu. */
    private void fillEditor(String value) {
        Activity editor = next();
        // Failing here on the wrong screen makes a missing editor clear, instead of typing into
        // some other activity.
        assertTrue(editor instanceof EditTextActivity);
        type(editor, R.id.m_edit_text, value);
        shadowOf(editor).clickMenuItem(R.id.m_commit_btn);
        idle();
    }

    private List<String> memberNames(String groupId) {
        QueryGroupMemberDTO q = new QueryGroupMemberDTO();
        q.groupId = groupId;
        List<String> names = new ArrayList<>();
        // toBlocking().first() waits for the call's first result; data.data is the member list
        // inside the reply.
        for (GroupUserInfoDTO m : Api.getInstance().service.getGroupMemberList(q).toBlocking().first().data.data) {
            names.add(m.name);
        }
        return names;
    }

    private List<String> myGroups() {
        List<String> ids = new ArrayList<>();
        // Reads joinList of the group list reply, so only groups the user is in are counted.
        for (GroupSimpleDTO g : Api.getInstance().service.getGroupList().toBlocking().first().data.joinList) {
            ids.add(g.id);
        }
        return ids;
    }

    @Test
    public void acceptAnInvitationLinkThenUseTheGroupAndQuit() {
        logIn("13900000201");
        MainActivity home = start(MainActivity.class, new Intent());
        RecyclerView navi = view(home, R.id.m_navi_recycler_view);
        // Child 6 of the navigation list opens the section holding the group button; the index
        // follows the navigation's order.
        navi.getChildAt(6).performClick();
        idle();
        click(home, R.id.m_group_btn);
        Activity groups = next();
        assertTrue(groups instanceof GroupMainActivity);
        // A new user has no groups, so the empty view shows first.
        waitClock("my groups", () -> view(groups, R.id.m_no_content_layout).getVisibility() == View.VISIBLE);
        // the class 七年级(3)班 invites every user: the message centre has news
        waitClock("the message badge", () -> view(groups, R.id.m_new_msg).getVisibility() == View.VISIBLE);
        click(groups, R.id.m_msg_btn);
        Activity msgs = next();
        assertTrue(msgs instanceof GroupMessageActivity);
        RecyclerView msgRows = view(msgs, R.id.m_recycler_view);
        waitClock("the messages", () -> line(msgRows).contains("七年级(3)班"));

        // the invitation link (code 9002) leads to the join page
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sharehost.example/app/share/group-invitemsg-student.html"
                + "?routerCode=9002&nameCard=王老师&groupName=七年级(3)班&groupId=100001"));
        // setClass sends the VIEW intent to PushNotifyActivity, which reads the link's query and
        // opens the join page.
        link.setClass(app, PushNotifyActivity.class);
        start(PushNotifyActivity.class, link);
        Activity join = next();
        assertTrue(join instanceof GroupJoinActivity);
        assertEquals("七年级(3)班", text(join, R.id.m_group_name));
        click(join, R.id.m_agree_btn);
        // Agreeing asks for the name to use in the group, typed in the editor.
        fillEditor("Ann Lee");
        waitClock("joining", join::isFinishing);
        assertTrue(line(alertBar(join)).contains("加入班群成功"));
        assertTrue(myGroups().contains("100001"));
        assertTrue(memberNames("100001").contains("Ann Lee"));

        // After joining, the group's detail page is the next screen.
        Activity detail = next();
        assertTrue(detail instanceof GroupDetailActivity);
        waitClock("the group", () -> text(detail, R.id.m_group_nickname).length() > 0);
        assertEquals("Ann Lee", text(detail, R.id.m_group_nickname));
        // Keeps only the digits of the label, so the count of 4 is compared whatever text
        // surrounds it.
        assertEquals("4", text(detail, R.id.m_member_num).replaceAll("\\D", ""));
        assertTrue(text(detail, R.id.m_group_desc).contains("每周布置单词作业"));
        assertTrue(text(detail, R.id.m_group_announce).contains("截止时间前完成"));

        click(detail, R.id.m_group_id_btn);
        assertEquals("100001", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertTrue(line(alertBar(detail)).contains("复制成功，可以发给朋友们了"));

        // The name card is edited through the same editor and saved on the server.
        click(detail, R.id.m_group_card_btn);
        fillEditor("Ann L.");
        waitClock("the card name", () -> line(alertBar(detail)).contains("群资料修改成功"));
        assertTrue(memberNames("100001").contains("Ann L."));

        click(detail, R.id.m_group_member_btn);
        Activity members = next();
        RecyclerView memberRows = view(members, R.id.m_recycler_view);
        waitClock("the members", () -> line(memberRows).contains("Ann L."));
        assertTrue(line(memberRows).contains("王老师"));

        click(detail, R.id.m_history_work_btn);
        Activity history = next();
        assertTrue(history instanceof GroupHomeWorkActivity);
        RecyclerView work = view(history, R.id.m_recycler_view);
        waitClock("the group's homework", () -> line(work).contains("Unit 3 自然"));
        assertFalse(line(work).contains("颜色和水果"));

        // Quitting asks for confirmation and closes the detail page; the user is then out of the
        // group.
        click(detail, R.id.m_dismiss_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn_layout).performClick();
        waitClock("quitting", detail::isFinishing);
        assertFalse(myGroups().contains("100001"));
    }

    /** Taps a view inside a list row (the lists take taps through an item touch listener). */
    private static void tapIn(RecyclerView rv, int position, int childId) {
        // findViewByPosition returns null for a row that is not laid out, so the row must be on
        // screen.
        touch(rv, rv.getLayoutManager().findViewByPosition(position).findViewById(childId));
        idle();
    }

    private static int rowOf(RecyclerView rows, String name) {
        // Walks positions from 0 with no upper bound, so the name must be in a laid-out row.
        int row = 0;
        while (!line(rows.getLayoutManager().findViewByPosition(row)).contains(name)) {
            row++;
        }
        return row;
    }

    private static void search(Activity a, String id) {
        TextView field = view(a, R.id.m_search_text);
        field.setText(id);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void searchByGroupIdMarksJoinedGroupsAndAppliesToJoin() {
        logIn("13900000202");
        // the invitation of 七年级(3)班 in the message centre: 同意, and the list shows it handled
        Activity msgs = start(GroupMessageActivity.class, new Intent());
        RecyclerView msgRows = view(msgs, R.id.m_recycler_view);
        waitClock("the invitation", () -> line(msgRows).contains("七年级(3)班"));
        // 同意 on the invitation joins the user straight away, as the check on myGroups confirms.
        tapRow(msgRows, 0, R.id.m_agree_btn);
        // A handled invitation no longer shows its 同意 button.
        waitClock("the list again", () -> !msgRows.getLayoutManager().findViewByPosition(0).findViewById(R.id.m_agree_btn).isShown());
        assertTrue(myGroups().contains("100001"));
        Activity groups = start(GroupMainActivity.class, new Intent());
        RecyclerView mine = view(groups, R.id.m_recycler_view);
        waitClock("my groups", () -> line(mine).contains("七年级(3)班"));
        click(groups, R.id.m_join_group_btn);
        Activity find = next();
        assertTrue(find instanceof GroupSearchActivity);
        RecyclerView rows = view(find, R.id.m_recycler_view);

        // A blank id is refused with an alert.
        search(find, "  ");
        assertTrue(line(alertBar(find)).contains("班群ID不能为空"));

        search(find, "999999");
        waitClock("no group", () -> line(alertBar(find)).contains("班群不存在"));

        // a group the user is in has no join button
        search(find, "100001");
        waitClock("the joined group", () -> line(rows).contains("七年级(3)班"));
        // A group the user is already in is listed without a join button, so findViewById returns
        // null.
        assertTrue(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.m_join_btn) == null);

        search(find, "100002");
        waitClock("the group", () -> line(rows).contains("英语兴趣小组"));
        // Applying asks for a name through the editor.
        tapIn(rows, 0, R.id.m_join_btn);
        fillEditor("Bo Wang");
        waitClock("the application", () -> line(alertBar(find)).contains("加入班级的申请已发送"));
        // 英语兴趣小组 takes applications without a check
        assertTrue(memberNames("100002").contains("Bo Wang"));
        assertTrue(myGroups().contains("100002"));
    }

    /** A search that finds no group leaves the row of the group found before; 加入 on it applies to that group. */
    @Test
    public void joinTheShownGroupAfterASearchThatFindsNone() {
        logIn("13900000203");
        Activity find = start(GroupSearchActivity.class, new Intent());
        RecyclerView rows = view(find, R.id.m_recycler_view);
        search(find, "100002");
        waitClock("the group", () -> line(rows).contains("英语兴趣小组"));
        // The failed search leaves the earlier row for 100002 on screen.
        search(find, "999999");
        waitClock("no group", () -> line(alertBar(find)).contains("班群不存在"));
        // 加入 on that leftover row still applies to 100002.
        tapIn(rows, 0, R.id.m_join_btn);
        fillEditor("Cy Li");
        waitClock("the application", () -> line(alertBar(find)).contains("加入班级的申请已发送"));
        assertTrue(memberNames("100002").contains("Cy Li"));
    }

    /** A manager's group detail → members → a member's page: the owner's offers removal (the server keeps the owner); one's own edits the card. */
    @Test
    public void memberPagesFromTheDetail() {
        logIn("13800000001");
        // The extras give the group id and the role "2" this detail page is opened with.
        Activity group = start(GroupDetailActivity.class, new Intent().putExtra("id", "100001").putExtra("groupRole", "2"));
        waitClock("the group", () -> text(group, R.id.m_group_nickname).length() > 0);
        click(group, R.id.m_group_member_btn);
        Activity members = next();
        RecyclerView rows = view(members, R.id.m_recycler_view);
        waitClock("the members", () -> line(rows).contains("王老师"));
        tapIn(rows, rowOf(rows, "王老师"), R.id.m_name_card);
        Activity detail = next();
        assertEquals("王老师", text(detail, R.id.m_name));
        // The owner's page offers removal.
        assertEquals(View.VISIBLE, view(detail, R.id.m_quit_btn).getVisibility());
        click(detail, R.id.m_quit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn_layout).performClick();
        // The server refuses to remove the owner, and the owner stays a member.
        waitClock("the answer", () -> line(alertBar(detail)).contains("删除群成员失败"));
        assertTrue(memberNames("100001").contains("王老师"));

        // Lily's page is the logged-in user's own, where the name edits the card.
        tapIn(rows, rowOf(rows, "Lily"), R.id.m_name_card);
        Activity mine = next();
        assertEquals("Lily", text(mine, R.id.m_name));
        click(mine, R.id.m_name_layout);
        fillEditor("Lily Chen");
        waitClock("the card name", () -> memberNames("100001").contains("Lily Chen"));
    }

    /** The message centre and a group's homework history load their next page at the list's end. */
    @Test
    public void groupListsLoadTheirNextPageAtTheEnd() {
        logIn("13900000204");
        // two messages: 七年级(3)班's invitation, taken, and the application to 英语兴趣小组
        assertTrue(Api.getInstance().service.acceptInviteGroup(new AcceptGroupDTO("100001", "Ann")).toBlocking().first().data);
        assertTrue(Api.getInstance().service.joinGroup(new JoinGroupDTO("100002", "Ann")).toBlocking().first().data);
        Activity msgs = start(GroupMessageActivity.class, new Intent());
        RecyclerView msgRows = view(msgs, R.id.m_recycler_view);
        waitClock("the messages", () -> msgRows.getAdapter().getItemCount() == 2);
        // The same helper runs for both lists, named by their query field and given the rows
        // already loaded: 2 here, 4 below.
        refreshInPagesOf(1, msgs, "mQueryGroupMsgDTO", view(msgs, R.id.m_swipe_layout), msgRows, 2);

        Activity history = start(GroupHomeWorkActivity.class, new Intent().putExtra("id", "100001"));
        RecyclerView work = view(history, R.id.m_recycler_view);
        // the group's three homework after the header row, then one at a time
        waitClock("the group's homework", () -> work.getAdapter().getItemCount() == 4);
        refreshInPagesOf(1, history, "mQueryHomeWorkDTO", view(history, R.id.m_swipe_layout), work, 4);
    }

    /** A member list the server refuses (the group is gone) stops its spinner and says why. */
    @Test
    public void aRefusedMemberListStopsItsSpinner() {
        logIn("13900000205");
        // Group 999999 does not exist, so the server refuses the member list.
        Activity members = start(GroupMemberListActivity.class, new Intent().putExtra("id", "999999"));
        waitClock("the refusal", () -> line(alertBar(members)).contains("班群不存在"));
        // The refusal must also end the pull-to-refresh spinner, not only show the alert.
        assertFalse(((SwipeRefreshLayout) view(members, R.id.m_swipe_layout)).isRefreshing());
    }
}
