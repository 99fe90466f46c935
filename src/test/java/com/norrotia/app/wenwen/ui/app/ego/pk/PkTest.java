package com.norrotia.app.wenwen.ui.app.ego.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonParser;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.util.share.ShareUtil;
import com.norrotia.app.wenwen.base.util.word.WordHelperUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.EgoPkContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkItemEntity;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkResultPointerItem;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.EgoPkMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.mode.EgoPkModeActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.over.EgoPkOverActivity;
import com.norrotia.app.wenwen.ui.app.pushnotify.PushNotifyActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.qcloud.presentation.dto.CustomMessage;
import com.tencent.qcloud.presentation.dto.IMUserInfo;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.presenter.SimpleGroupManagerPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.State;

public class PkTest extends AppTest {

    /** J19 + J20: the mode page, QQ without the client, a random PK matched with the server's robot up to the battle. */
    @Test
    public void randomPkMatchesARobotAndStartsTheBattle() {
        logIn("13800000001");
        Activity mode = modePage();
        click(mode, R.id.m_pk_mode_qq_btn);
        assertTrue(texts(mode.getWindow().getDecorView()).contains("未安装QQ,请先安装QQ"));
        click(mode, R.id.m_pk_mode_weixin_btn);
        assertTrue(texts(mode.getWindow().getDecorView()).contains("未安装微信，请先安装微信"));
        // no opponent yet: back just leaves
        click(mode, R.id.m_pk_mode_random_btn);
        Activity first = next();
        first.onBackPressed();
        assertTrue(first.isFinishing());

        click(mode, R.id.m_pk_mode_random_btn);
        Activity main = next();
        assertTrue(main instanceof EgoPkMainActivity);
        assertEquals("5胜", text(main, R.id.m_win_num));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor("the robot opponent", () -> !text(main, R.id.m_pk_nick_name).isEmpty());
        String opponent = text(main, R.id.m_pk_nick_name);
        assertTrue(opponent, opponent.equals("Tom") || opponent.equals("Mia"));
        // with an opponent shown, back asks first
        main.onBackPressed();
        assertTrue(dialogShows("确定要退出当前匹配吗"));
        ShadowDialog.getLatestDialog().findViewById(R.id.m_cancel_btn_layout).performClick();
        assertTrue(!main.isFinishing());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity content = next();
        assertTrue(content instanceof EgoPkContentActivity);
        assertEquals(10, content.getIntent().getParcelableArrayListExtra(EgoPkMainActivity.EGO_PK_WORD_LIST).size());
    }

    /**
     * J22 + J23: every word answered right (a second tap on a word changes nothing) wins against the robot; the result
     * page shows both sides, puts the words into the walkman and plays again.
     */
    @Test
    public void aBattleAnsweredRightIsWonAndRecorded() {
        State.User user = logIn("13800000001");
        EgoPkContentActivity content = battle();
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            int index = i;
            waitFor("word " + i, () -> content.getUserCurIndex() == index && options(content) != null);
            kinds.add(shown(content).getClass().getSimpleName());
            answer(content, true);
            if (i == 0 && options(content) != null) {
                answer(content, false);
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // the kinds cycle: spelling, English to Chinese, (fill-in,) Chinese to English, spelling ...
        for (int i = 0; i < 9; i++) {
            if (!kinds.get(i).equals("EgoPkEng2ChnFragment")) {
                assertEquals(kinds.toString(), "EgoPkEng2ChnFragment", kinds.get(i + 1));
            }
        }
        assertTrue(kinds.toString(), kinds.contains("EgoPkMergeFragment") && kinds.stream().distinct().count() >= 2);
        passUntil("the result page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity over = next();
        assertTrue(over instanceof EgoPkOverActivity);
        assertTrue(text(over, R.id.m_user_summe), text(over, R.id.m_user_summe).contains("正确单词数: 10"));
        String robot = text(over, R.id.m_pk_user_summe);
        int robotRight = Integer.parseInt(robot.replaceAll("(?s).*正确单词数: (\\d+).*", "$1"));
        assertTrue(robot, robot.contains("错误单词数: " + (10 - robotRight)));
        assertEquals(View.VISIBLE, view(over, R.id.m_share_btn).getVisibility());
        assertEquals(6, user.intField("winNum"));
        assertTrue(ask("wordUserInfo/pk/listPKHistoryInfo"), ask("wordUserInfo/pk/listPKHistoryInfo").contains("\"win\":true"));

        // J23: the battle's words into the walkman, then another round
        click(over, R.id.m_word_list_btn);
        Dialog words = ShadowDialog.getLatestDialog();
        ((CheckBox) words.findViewById(R.id.m_choose_all_btn)).setChecked(true);
        words.findViewById(R.id.m_commit_btn).performClick();
        waitFor("the words added", () -> texts(over.getWindow().getDecorView()).contains("添加单词到随身听成功"));
        String walkman = ask("wordUserInfo/walkman/listWord");
        for (WordDTO word : content.getIntent().<WordDTO>getParcelableArrayListExtra(EgoPkMainActivity.EGO_PK_WORD_LIST)) {
            assertTrue(walkman.contains("\"wordBookId\":\"" + word.wordBookId + "\""));
        }
        click(over, R.id.m_pk_again);
        assertTrue(over.isFinishing());
        assertTrue(next() instanceof EgoPkMainActivity);
    }

    /**
     * J22 rules: a word left unanswered is wrong after 21 s and goes to the walkman; the robot answers no sooner than
     * 3 s and no later than 19 s; quitting asks first and counts as a loss on the server.
     */
    @Test
    public void unansweredWordsAreWrongAndQuittingLoses() {
        State.User user = logIn("13800000001");
        EgoPkContentActivity content = battle();
        String word = content.getIntent().<WordDTO>getParcelableArrayListExtra(EgoPkMainActivity.EGO_PK_WORD_LIST).get(0).getId();
        passUntil("the first second of the first word", () -> text(content, R.id.m_count_down_tv).equals("20s"));
        assertEquals(3, pointer(content, R.id.m_opponent_recycler_view, 0));
        seconds(19);
        assertEquals(3, pointer(content, R.id.m_user_recycler_view, 0));
        assertEquals("1s", text(content, R.id.m_count_down_tv));
        assertTrue(pointer(content, R.id.m_opponent_recycler_view, 0) != 3);
        seconds(1);
        assertEquals(2, pointer(content, R.id.m_user_recycler_view, 0));
        assertEquals(1, content.getUserCurIndex());
        waitFor("the walkman to take the word", () -> ask("wordUserInfo/walkman/listWord").contains("\"" + word + "\""));
        content.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(texts(quit.getWindow().getDecorView()).contains("中途退出该场次将被判负"));
        quit.findViewById(R.id.m_commit_btn_layout).performClick();
        waitFor("the loss to be recorded", content::isFinishing);
        assertEquals(4, user.intField("loseNum"));
        assertTrue(ask("wordUserInfo/pk/listPKHistoryInfo").contains("\"win\":false"));
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }

    /**
     * J21, the owner: pick a friend, start on the server and invite through an IM group; when the friend accepts and
     * shakes hands, both play the server's fixed words.
     */
    @Test
    public void friendPkInvitesAFriendWhoAcceptsAndShakesHands() {
        logIn("13800000001");
        click(modePage(), R.id.m_pk_mode_friend_btn);
        Activity friends = next();
        RecyclerView list = view(friends, R.id.m_recycler_view);
        waitFor("the friends", () -> list.getAdapter().getItemCount() > 0);
        click(friends, R.id.m_invite_btn);
        assertTrue(texts(friends.getWindow().getDecorView()).contains("请先选择闻友"));
        tap(list, 0);
        click(friends, R.id.m_invite_btn);
        Activity main = next();
        assertTrue(main instanceof EgoPkMainActivity);
        String group = main.getIntent().getStringExtra("mChatRoomId");
        String pk = main.getIntent().getStringExtra("mPkInfoId");
        String tom = server.state.logIn(server.state.userByMobile("13800000002"));
        assertTrue(ask(tom, "wordUserInfo/pk/listPKInfo", "{}").contains("\"id\":\"" + pk + "\""));
        assertTrue(ask(tom, "wordUserInfo/pk/accept", "{\"pkInfoId\":\"" + pk + "\"}").contains("\"data\":true"));

        send("student13800000002", group, "accept", "{\"identifier\":\"student13800000002\"}");
        send("student13800000002", group, "handshake", "{\"identifier\":\"student13800000002\",\"times\":\"1\"}");
        waitFor("the friend as opponent", () -> text(main, R.id.m_pk_nick_name).equals("Tom"));
        wordsCome(main);
        seconds(4);
        Activity content = battleScreen();
        List<WordDTO> words = content.getIntent().getParcelableArrayListExtra(EgoPkMainActivity.EGO_PK_WORD_LIST);
        String fixed = ask(tom, "wordUserInfo/pk/listFixedWord", "{\"pkInfoId\":\"" + pk + "\"}");
        assertEquals(10, words.size());
        for (WordDTO word : words) {
            assertTrue(fixed.contains("\"id\":\"" + word.getId() + "\""));
        }

        // the friend's answers show as they come; 40 s without one, the friend counts as gone and the owner wins
        seconds(1);
        send("student13800000002", group, "word", "{\"identifier\":\"student13800000002\",\"isRight\":true,\"index\":0}");
        assertEquals(1, pointer(content, R.id.m_opponent_recycler_view, 0));
        long answered = SystemClock.uptimeMillis();
        passUntil("the friend to count as gone", () -> dialogShows("对手提前退出挑战, 你将获胜"));
        // the count of 40 starts at once and ends when it reaches 0
        assertTrue(Math.abs(SystemClock.uptimeMillis() - answered - 39_000) <= 1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn_layout).performClick();
        Activity over = next();
        assertTrue(over instanceof EgoPkOverActivity);
        assertEquals(View.VISIBLE, view(over, R.id.m_share_btn).getVisibility());
        assertTrue(ask("wordUserInfo/pk/listPKHistoryInfo").contains("\"type\":4,\"accept\":false,\"win\":true"));
    }

    /**
     * J21, the invited side, and J24: the invitation pops up (closing it refuses), waits in My PK counting down; entering
     * it accepts on the server, joins the IM group and, after the owner's handshake, plays the owner.
     */
    @Test
    public void anInvitedFriendSeesThePopupAndEntersFromThePendingList() {
        logIn("13800000002");
        Activity mode = modePage();
        // an invitation sent from a phone longer ago than it waits is not shown
        String old = lilysGroup();
        send("student13800000001", old, "invite", "{\"identifier\":\"student13800000001\",\"nickname\":\"Lily\",\"chatRoomId\":\"" + old
                + "\",\"platformName\":\"android\",\"timeOutLength\":60,\"invateTimestamp\":" + (System.currentTimeMillis() - 61_000) + "}");
        assertTrue(!dialogShows("您的闻友Lily向你发起单词挑战"));
        // a second IM log-in, as the home makes on each start: the invitation still pops up once
        ((WenWenApplication) app).initConversationPresenter();
        String[] invite = lilyInvitesTom();
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(shown -> texts(shown.getWindow().getDecorView()).contains("您的闻友Lily向你发起单词挑战")).count());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(texts(popup.getWindow().getDecorView()).contains("您的闻友Lily向你发起单词挑战"));
        popup.findViewById(R.id.m_cancel_btn_layout).performClick();
        idle();
        assertTrue(!popup.isShowing());

        click(mode, R.id.m_tiaozhan_btn);
        Activity mine = next();
        RecyclerView pending = view(mine, R.id.m_recycler_view);
        waitFor("the pending invitation", () -> pending.getAdapter().getItemCount() > 0);
        seconds(1);
        int left = Integer.parseInt(texts(pending).get(1).replace("秒后关闭", ""));
        assertTrue(texts(pending).toString(), left > 0 && left <= 60);
        assertTrue(texts(pending).contains("进入"));
        tap(pending, 0, R.id.m_enter_pk_btn);
        Activity main = next();
        assertTrue(main instanceof EgoPkMainActivity);
        waitFor("the accept", () -> !ask("wordUserInfo/pk/listPKInfo").contains(invite[1]));
        send("student13800000001", invite[0], "handshake", "{\"identifier\":\"student13800000001\",\"times\":\"0\"}");
        waitFor("the owner as opponent", () -> text(main, R.id.m_pk_nick_name).equals("Lily"));
    }

    /** J24: a full page of pending invitations goes on to the next page at the end of the list. */
    @Test
    public void thePendingListLoadsTheNextPageAtItsEnd() {
        String lily = server.state.logIn(server.state.userByMobile("13800000001"));
        for (int i = 0; i < 21; i++) {
            ask(lily, "wordUserInfo/pk/start", "{\"friendIdList\":[\"u2\"],\"groupId\":\"g" + i + "\"}");
        }
        logIn("13800000002");
        click(modePage(), R.id.m_tiaozhan_btn);
        Activity mine = next();
        RecyclerView pending = view(mine, R.id.m_recycler_view);
        waitFor("the first page", () -> pending.getAdapter().getItemCount() == 20);
        pending.scrollToPosition(19);
        waitClock("the next page", () -> pending.getAdapter().getItemCount() == 21);
    }

    /** J24: an invitation the inviter has closed leaves the pending list when it is refreshed. */
    @Test
    public void aClosedInvitationLeavesThePendingListOnRefresh() {
        String lily = server.state.logIn(server.state.userByMobile("13800000001"));
        ask(lily, "wordUserInfo/pk/start", "{\"friendIdList\":[\"u2\"],\"groupId\":\"g\"}");
        logIn("13800000002");
        click(modePage(), R.id.m_tiaozhan_btn);
        Activity mine = next();
        RecyclerView pending = view(mine, R.id.m_recycler_view);
        waitFor("the pending invitation", () -> pending.getAdapter().getItemCount() > 0);
        seconds(1);
        assertTrue(texts(pending).contains("进入"));
        ask(lily, "wordUserInfo/pk/disable", "{}");
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentActivity) mine).getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitFor("the empty list", () -> view(mine, R.id.m_no_content_title).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(texts(pending).toString(), !texts(pending).contains("进入"));
    }

    /** J21 rules: at most five friends are invited; the owner's wait ends when the server's time is up, as the code counts. */
    @Test
    public void friendPkLimitsTheInviteesAndTheOwnersWait() {
        logIn("13900000000");
        for (int i = 1; i <= 6; i++) {
            server.state.userFor("1390000000" + i);
            ask(WenWenApplication.currentUser().token, "system/friend/addByMobile", "{\"mobile\":\"1390000000" + i + "\"}");
        }
        click(modePage(), R.id.m_pk_mode_friend_btn);
        Activity friends = next();
        RecyclerView list = view(friends, R.id.m_recycler_view);
        waitFor("the friends", () -> list.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 6; i++) {
            tap(list, i);
        }
        assertTrue(texts(friends.getWindow().getDecorView()).contains("最多只能邀请5个闻友进行挑战"));
        click(friends, R.id.m_invite_btn);
        long start = SystemClock.uptimeMillis();
        Activity main = next();
        int wait = main.getIntent().getIntExtra(EgoPkMainActivity.EGO_PK_TIME_OUT_LENGTH, 0);
        assertTrue("" + wait, wait == 59 || wait == 60);
        passUntil("the end of the wait", () -> dialogShows("没有好友加入挑战, 挑战将关闭"));
        // the count starts at once and ends when it has come down to 1
        long waited = SystemClock.uptimeMillis() - start;
        assertTrue("" + waited, Math.abs(waited - (wait - 2) * 1000L) <= 1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn_layout).performClick();
        assertTrue(main.isFinishing());
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** J21, the invited side: a custom IM message that is no transport JSON (plain text) is passed over. */
    @Test
    public void aPlainTextCustomMessageIsPassedOver() {
        logIn("13800000002");
        modePage();
        String group = lilysGroup();
        as("student13800000001", () -> TIMManager.getInstance().getConversation(TIMConversationType.Group, group)
                .sendMessage(new CustomMessage("hello").getMessage(), then(sent -> { })));
        lilyInvitesTom();
        assertTrue(dialogShows("您的闻友Lily向你发起单词挑战"));
    }

    /** J24: My PK lists the user's finished PKs from the server, newest first, and opens the rules. */
    @Test
    public void myPkShowsTheHistoryAndTheRules() {
        logIn("13800000001");
        String token = WenWenApplication.currentUser().token;
        ask(token, "wordUserInfo/pk/finishFake", "{\"opponentId\":\"u3\",\"isWin\":false}");
        ask(token, "wordUserInfo/pk/finishFake", "{\"opponentId\":\"u2\",\"isWin\":true}");
        click(modePage(), R.id.m_tiaozhan_btn);
        Activity mine = next();
        ((ViewPager) view(mine, R.id.m_view_pager)).setCurrentItem(1);
        idle();
        Fragment history = ((FragmentActivity) mine).getSupportFragmentManager().getFragments().get(1);
        RecyclerView rows = history.getView().findViewById(R.id.m_recycler_view);
        waitFor("the history", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(1, rows.getAdapter().getItemViewType(0));
        assertEquals(2, rows.getAdapter().getItemViewType(1));
        assertTrue(texts(rows).contains("随机PK"));
        click(mine, R.id.m_rules_btn);
        Activity rules = next();
        assertTrue(texts(rules.getWindow().getDecorView()).toString().contains("中途退出该场次将被判负"));
    }

    /**
     * J21 rules on the invited side: a QQ link (code 9001) accepts on the server and joins the IM room, then waits for
     * the owner's handshake until the code gives up; a second taker of the same link is too late.
     */
    @Test
    public void aSharedLinkJoinsTheRoomAndLateComersAreTurnedAway() {
        String lily = server.state.logIn(server.state.userByMobile("13800000001"));
        String[] room = new String[1];
        as("student13800000001", () -> SimpleGroupManagerPresenter.createShareChatRoom("student13800000001", then(id -> room[0] = id)));
        waitFor("the IM room", () -> room[0] != null);
        String pk = pkId(ask(lily, "wordUserInfo/pk/start", "{\"friendIdList\":[],\"groupId\":\"" + room[0] + "\"}"));
        Uri link = Uri.parse(ShareUtil.getPkInviteUrl(room[0], "2", pk));

        logIn("13800000002");
        start(PushNotifyActivity.class, new Intent(Intent.ACTION_VIEW, link));
        Activity main = next();
        assertTrue(main instanceof EgoPkMainActivity);
        String[] members = new String[1];
        waitFor("the room to take Tom", () -> {
            as("student13800000001", () -> TIMGroupManagerExt.getInstance().getGroupMembers(room[0],
                    then(list -> members[0] = list.size() + list.get(list.size() - 1).getUser())));
            return ("2student13800000002").equals(members[0]);
        });
        passUntil("the handshake to be given up", () -> dialogShows("对方没有响应邀请信息, 挑战将关闭"));
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn_layout).performClick();
        assertTrue(main.isFinishing());

        // Mia's phone, which is in no PK
        ((WenWenApplication) app).setUserInPK(false);
        logIn("13800000003");
        start(PushNotifyActivity.class, new Intent(Intent.ACTION_VIEW, link));
        Activity late = next();
        waitFor("the refusal", () -> dialogShows("你迟到了, 挑战已经开始了"));
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn_layout).performClick();
        assertTrue(late.isFinishing());
    }

    /** Lily (13800000001) invites Tom from her phone: an IM group with him, the battle on the server, the invitation. */
    private String[] lilyInvitesTom() {
        String lily = server.state.logIn(server.state.userByMobile("13800000001"));
        String group = lilysGroup();
        String pk = pkId(ask(lily, "wordUserInfo/pk/start", "{\"friendIdList\":[\"u2\"],\"groupId\":\"" + group + "\"}"));
        send("student13800000001", group, "invite", "{\"identifier\":\"student13800000001\",\"nickname\":\"Lily\",\"chatRoomId\":\""
                + group + "\",\"pkInfoId\":\"" + pk + "\"}");
        return new String[]{group, pk};
    }

    /** An IM group Lily makes with Tom. */
    private static String lilysGroup() {
        String[] group = new String[1];
        as("student13800000001", () -> SimpleGroupManagerPresenter.createFriendChatRoom("student13800000001",
                Collections.singletonList("student13800000002"), then(id -> group[0] = id)));
        waitFor("the IM group", () -> group[0] != null);
        return group[0];
    }

    /** Sends a PK message into the IM group as another user (the friend's phone). */
    private static void send(String from, String group, String type, String data) {
        String json = "{\"type\":\"" + type + "\",\"data\":" + data + "}";
        as(from, () -> TIMManager.getInstance().getConversation(TIMConversationType.Group, group)
                .sendMessage(new CustomMessage(json).getMessage(), then(sent -> { })));
    }

    /** An IM answer that must succeed. */
    private static <T> TIMValueCallBack<T> then(Consumer<T> onSuccess) {
        return new TIMValueCallBack<T>() {
            @Override
            public void onError(int i, String s) {
                throw new AssertionError(s);
            }

            @Override
            public void onSuccess(T value) {
                onSuccess.accept(value);
            }
        };
    }

    /** The id of the PK the server started. */
    private static String pkId(String started) {
        return new JsonParser().parse(started).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    /** Does an IM call as another user, as if on that user's phone. */
    private static void as(String identifier, Runnable call) {
        String me = TIMManager.getInstance().getLoginUser();
        TIMManager.getInstance().login(identifier, "sig", NO_ANSWER);
        call.run();
        if (me.isEmpty()) {
            TIMManager.getInstance().logout(NO_ANSWER);
        } else {
            TIMManager.getInstance().login(me, "sig", NO_ANSWER);
        }
        idle();
    }

    private static final TIMCallBack NO_ANSWER = new TIMCallBack() {
        @Override
        public void onError(int i, String s) {
            throw new AssertionError(s);
        }

        @Override
        public void onSuccess() {
        }
    };

    /** The state of a result pointer: 1 right, 2 wrong, 3 not answered yet. */
    private static int pointer(Activity content, int list, int index) {
        return ((EgoPkResultPointerItem)
                ((BaseQuickAdapter) ((RecyclerView) view(content, list)).getAdapter()).getData().get(index)).itemType;
    }

    /** Lets the fake clock run the seconds one by one, as the countdowns tick. */
    private static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Lets the fake clock run, a second at a time (answers from the server arrive meanwhile), until the condition holds. */
    private static void passUntil(String what, BooleanSupplier condition) {
        for (int s = 0; s < 300 && !condition.getAsBoolean(); s++) {
            seconds(1);
        }
        waitFor(what, condition);
    }

    private Activity modePage() {
        Routers.open(app, "wenwen://native.app.ego.pk.mode.main?winNum=5&loseNum=3");
        Activity mode = next();
        assertTrue(mode instanceof EgoPkModeActivity);
        return mode;
    }

    /** A random PK from the mode page up to its first question. */
    private EgoPkContentActivity battle() {
        click(modePage(), R.id.m_pk_mode_random_btn);
        Activity main = next();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor("the robot opponent", () -> !text(main, R.id.m_pk_nick_name).isEmpty());
        wordsCome(main);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        EgoPkContentActivity content = battleScreen();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return content;
    }

    /** The countdown opens the battle with the words it has: this lets them come first. */
    private static void wordsCome(Activity main) {
        waitFor("the words", () -> {
            try {
                Field words = EgoPkMainActivity.class.getDeclaredField("mWordList");
                words.setAccessible(true);
                // the screen starts with an empty list: the words have come when it holds some
                return !((List<?>) words.get(main)).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The battle screen: the code starts it on its clock once the words have come, so the clock moves while waiting. */
    private EgoPkContentActivity battleScreen() {
        Intent[] started = new Intent[1];
        waitFor("the battle screen", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (started[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return start(EgoPkContentActivity.class, started[0]);
    }

    private String ask(String route) {
        return ask(WenWenApplication.currentUser().token, route, "{}");
    }

    @Override
    protected State.User logIn(String mobile) {
        State.User user = super.logIn(mobile);
        if (WenWenApplication.currentUser().nickname == null) {
            WenWenApplication.currentUser().nickname = mobile;
            UserBeanUtil.putUserBean(WenWenApplication.currentUser());
        }
        im("student" + mobile);
        // the EGO home loads the distractor words the battle draws from
        WordHelperUtil.init();
        waitFor("the distractor words", () -> GreenDaoUtil.getInstance().getWordSpellDTODao().count() > 0
                && GreenDaoUtil.getInstance().getWordFragmentDTODao().count() > 0);
        return user;
    }

    /** This device's IM log-in, after which the app listens to its conversations (as the EGO home does). */
    private void im(String identifier) {
        IMUserInfo.getInstance().setId(identifier);
        TIMManager.getInstance().login(identifier, "sig", NO_ANSWER);
        MessageEvent.getInstance().deleteObservers();
        ((WenWenApplication) app).initConversationPresenter();
    }

    /** The question on screen. */
    private static Fragment shown(Activity content) {
        for (Fragment f : ((FragmentActivity) content).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** The option list of the question on screen, null while it builds. */
    private static RecyclerView options(Activity content) {
        Fragment f = shown(content);
        RecyclerView list = f == null ? null : f.getView().findViewById(R.id.m_item_recyclerview);
        return list == null || ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty() ? null : list;
    }

    @SuppressWarnings("unchecked")
    private static void answer(EgoPkContentActivity content, boolean right) {
        RecyclerView list = options(content);
        List<EgoPkItemEntity> items = ((BaseQuickAdapter) list.getAdapter()).getData();
        boolean choice = false;
        for (EgoPkItemEntity item : items) {
            choice |= item.isAnswer;
        }
        if (choice) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isAnswer == right) {
                    tap(list, i);
                    return;
                }
            }
        }
        WordDTO word = content.getIntent().<WordDTO>getParcelableArrayListExtra(EgoPkMainActivity.EGO_PK_WORD_LIST).get(content.getUserCurIndex());
        List<String> pieces = new ArrayList<>(word.getSpellArr());
        if (!right) {
            Collections.reverse(pieces);
        }
        for (String piece : pieces) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getItemType() == EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_ENABLE && piece.equals(items.get(i).title)) {
                    tap(list, i);
                    break;
                }
            }
        }
    }

    /** A tap on an option; the options take taps at most every 200 ms of wall-clock time. */
    private static void tap(RecyclerView list, int position) {
        tap(list, position, 0);
    }

    /** A tap on a row of a list, on its view with the id childId when that is not 0. */
    private static void tap(RecyclerView list, int position, int childId) {
        realWait(210);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View item = list.getLayoutManager().findViewByPosition(position);
        touch(list, childId == 0 ? item : item.findViewById(childId));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }
}
