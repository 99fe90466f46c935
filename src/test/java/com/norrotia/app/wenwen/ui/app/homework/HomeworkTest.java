/*
 * Drives the homework screens against the test server and checks what they show and what the
 * server holds afterwards. Each test logs in, joins the two groups so there is homework, and may
 * record results straight through the API before it opens the list, detail, card, test and summary
 * screens. Rows are reached by scrolling to them first. The image a badge was given is read by
 * reflection from the request kept in the view's tag. A homework's state is found by scanning the
 * server's list for its id. Time is moved by advancing the main looper's clock, with short real
 * waits where work runs on other threads.
 */
package com.norrotia.app.wenwen.ui.app.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.base.util.word.WordHelperUtil;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.EgoBeiDanciMainActivity;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.SwipeCardView;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkItemEntity;
import com.norrotia.app.wenwen.ui.app.homework.content.HomeWorkContentActivity;
import com.norrotia.app.wenwen.ui.app.homework.detail.HomeWorkDetailActivity;
import com.norrotia.app.wenwen.ui.app.homework.main.HomeWorkMainActivity;
import com.norrotia.app.wenwen.ui.app.homework.main.HomeWorkMainFragment;
import com.norrotia.app.wenwen.ui.app.homework.summary.word.WordSummaryActivity;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.library.group.entity.AcceptGroupDTO;
import com.norrotia.library.group.entity.JoinGroupDTO;
import com.norrotia.library.homework.entity.FinishHomeWorkDTO;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkDTO;
import com.norrotia.library.homework.entity.QueryUserWordResultDTO;
import com.norrotia.library.homework.entity.UserWordResultDTO;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J26/J27: the homework list and its badge, doing a homework with its countdown, the summary, overdue homework. */
public class HomeworkTest extends AppTest {

    /** A fresh user has homework once in the groups: takes 100001's invitation, joins 100002. */
    private void joinGroups() {
        // Both calls must return true: the rows checked below come from both groups, so a failed
        // join would leave the list short.
        assertTrue(Api.getInstance().service.acceptInviteGroup(new AcceptGroupDTO("100001", "Ann")).toBlocking().first().data);
        assertTrue(Api.getInstance().service.joinGroup(new JoinGroupDTO("100002", "Ann")).toBlocking().first().data);
    }

    private static View row(RecyclerView rv, int position) {
        // findViewByPosition returns null for a row that is not laid out, so the list scrolls to
        // the row and the clock moves 50 ms for layout before the lookup. The assertion turns a
        // missing row into a failure that names the position.
        rv.scrollToPosition(position);
        advance(50);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertTrue("no row " + position, row != null);
        return row;
    }

    /** A finger tap on a list row (the lists take taps through an item touch listener). */
    private static void tap(RecyclerView rv, int position) {
        // Uses touch on the row view rather than performClick, then idles so the work that the
        // touch posts runs before the caller checks the next screen.
        touch(rv, row(rv, position));
        idle();
    }

    private static Object glideModel(ImageView view) throws Exception {
        // Callers wait until the tag is non-null before calling this; a null tag would throw here.
        Object request = view.getTag();
        // getDeclaredField only looks at the request's own class. The value returned is compared
        // with a mipmap resource id.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private List<HomeWorkDTO> serverList() {
        QueryHomeWorkDTO q = new QueryHomeWorkDTO();
        // An empty query is sent; the inner data list of the response is what homework() scans.
        return Api.getInstance().service.getHomeWorkList(q).toBlocking().first().data.data;
    }

    private HomeWorkDTO homework(String id) {
        for (HomeWorkDTO h : serverList()) {
            if (h.id.equals(id)) {
                return h;
            }
        }
        // An id absent from the list fails the test at once instead of returning null.
        throw new AssertionError("no homework " + id);
    }

    @Test
    public void homeworkListShowsDoneToDoOverdueAndTheNewHomeworkBadge() throws Exception {
        logIn("13900000101");
        joinGroups();
        // Homework 102 is recorded as done with five word flags before the home opens, so its row
        // reads 已完成 in the list below.
        FinishHomeWorkDTO done = new FinishHomeWorkDTO();
        done.homeworkId = "102";
        done.wordStatus = "1,1,1,0,1";
        assertTrue(Api.getInstance().service.finishHomeWork(done).toBlocking().first().data);

        MainActivity home = start(MainActivity.class, new Intent());
        ImageView icon = view(home, R.id.m_homework_icon);
        // The badge image is loaded asynchronously; a non-null tag means a load request has been
        // set on the view.
        waitClock("the homework badge", () -> icon.getTag() != null);
        // Before the list has been opened, the badge is the ic_homework image.
        assertEquals(R.mipmap.ic_homework, glideModel(icon));

        click(home, R.id.m_homework_btn);
        Activity list = next();
        assertTrue(list instanceof HomeWorkMainActivity);
        RecyclerView rv = view(list, R.id.m_recycler_view);
        // Five items: the header row plus the four homework from the two groups.
        waitClock("the homework rows", () -> rv.getAdapter().getItemCount() == 5);
        // newest first, after the header row
        String[][] expected = {{"Unit 3 自然(七年级(3)班)", "待完成"}, {"颜色和水果(英语兴趣小组)", "待完成"},
                {"Unit 2 短语复习(七年级(3)班)", "已完成"}, {"课堂单词小测(七年级(3)班)", "已超时"}};
        for (int i = 0; i < expected.length; i++) {
            // Positions are offset by one for the header. Each row's line starts with the title
            // and group and ends with the status followed by '|'.
            String shown = line(row(rv, i + 1));
            assertTrue(shown, shown.startsWith(expected[i][0]) && shown.endsWith(expected[i][1] + "|"));
        }
        // Opening the list stores the id of the newest homework; the top row, Unit 3 自然, is
        // homework 104.
        assertEquals("104", SPUtil.get("M_CHEK_HOME_WORK_KEY", ""));

        // back on the word tab of the home the badge is off: the newest homework has been seen
        list.finish();
        // Clearing the tag lets the wait below see a new load instead of the old request.
        icon.setTag(null);
        RecyclerView navi = view(home, R.id.m_navi_recycler_view);
        // Moving to the second navigation tab and back to the first makes the word tab load the
        // badge again.
        navi.getChildAt(1).performClick();
        navi.getChildAt(0).performClick();
        waitClock("the homework badge", () -> icon.getTag() != null);
        // ic_homework_1 is the image the badge shows once the newest homework has been seen.
        assertEquals(R.mipmap.ic_homework_1, glideModel(icon));
    }

    @Test
    public void doAHomeworkReviewThenTestUntilTheTimeRunsOutAndSeeTheSummary() {
        logIn("13900000102");
        joinGroups();
        // the home fills the local distractor words on start
        WordHelperUtil.init();
        // waitFor is used rather than waitClock, and the list opens only once the word fragment
        // table holds rows.
        waitFor("the distractor words", () -> GreenDaoUtil.getInstance().getWordFragmentDTODao().count() > 0);
        Activity list = start(HomeWorkMainActivity.class, new Intent());
        RecyclerView rows = view(list, R.id.m_recycler_view);
        waitClock("the homework rows", () -> rows.getAdapter().getItemCount() == 5);
        // Position 3 is homework 102, Unit 2 短语复习: five words and a 10-minute limit, as checked
        // below.
        tap(rows, 3);
        Activity detail = next();
        assertTrue(detail instanceof HomeWorkDetailActivity);
        waitClock("the words", () -> ((TextView) view(detail, R.id.m_word_num)).getText().length() > 0);
        assertEquals("老师共布置了5个单词", ((TextView) view(detail, R.id.m_word_num)).getText().toString());
        assertEquals("任务时间: \t10分钟", ((TextView) view(detail, R.id.m_cost_time)).getText().toString());
        RecyclerView words = view(detail, R.id.m_recycler_view);
        assertTrue(line(row(words, 0)), line(row(words, 0)).contains("get up"));

        // 观看单词: a card not known comes round again; every card known -> that part of the homework is done
        click(detail, R.id.m_yuebao_btn);
        Activity cards = next();
        assertTrue(cards instanceof EgoBeiDanciMainActivity);
        advance(2000);
        SwipeCardView flash = view(cards, R.id.m_swip_cards_view);
        String unknown = text(flash.getViewList().get(0), R.id.m_paraphrase_text);
        // Six taps over five cards. Tap 0 marks the first card not known and taps 1 to 4 mark the
        // rest known. After the fifth tap the unknown card comes round first again, and the sixth
        // tap marks it known, so all five are known.
        for (int i = 0; i < 6; i++) {
            realWait(250);
            click(cards, i == 0 ? R.id.m_burenshi_btn : R.id.m_renshi_btn);
            advance(1000);
            if (i == 4) {
                waitClock("the second round", () -> unknown.equals(text(flash.getViewList().get(0), R.id.m_paraphrase_text)));
            }
        }
        waitFor("the all-known dialog", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && line(d.getWindow().getDecorView()).contains("你已经背诵完全部单词了")));
        // Finishing the card round is stored per homework, under a key that ends with the homework
        // id.
        assertEquals(true, SPUtil.get("SP_KEY_YUEBAO_HOMEWORK_FINISHED-102", false));
        cards.finish();

        // 单词闯关: the homework's words are phrases, which only the card round has
        click(detail, R.id.m_section_btn);
        Activity section = next();
        SwipeCardView deck = view(section, R.id.m_swip_cards_view);
        waitClock("the word cards", () -> !deck.getViewList().isEmpty());
        // One left swipe per word, five in all, empties the deck and brings up the finished
        // dialog.
        for (int i = 0; i < 5; i++) {
            // each card's letters are built on a worker thread: let it finish before the next swipe
            realWait(150);
            advance(100);
            deck.slideCardOut(SwipeCardView.SlideType.LEFT);
            advance(400);
        }
        advance(1000);
        assertTrue(dialogTexts().contains("你已经完成单词闯关了"));
        commitDialog();
        assertTrue(section.isFinishing());
        assertEquals(true, SPUtil.get("SP_KEY_SECTION_HOMEWORK_FINISHED-102", false));
        // With both practice rounds recorded for 102, the start button shows the 我已记住 text.
        assertEquals("我已记住, 开始做题", ((TextView) view(detail, R.id.m_start_btn)).getText().toString());

        // the test: one word answered right, then the 10 minutes run out
        click(detail, R.id.m_start_btn);
        Activity test = next();
        assertTrue(test instanceof HomeWorkContentActivity);
        // Four option rows mean the first question is on screen.
        waitClock("the first word", () -> test.findViewById(R.id.m_item_recyclerview) != null
                && ((RecyclerView) test.findViewById(R.id.m_item_recyclerview)).getAdapter().getItemCount() == 4);
        RecyclerView options = test.findViewById(R.id.m_item_recyclerview);
        advance(1000);
        // One second into the 10-minute countdown, the remaining-time text starts with 59.
        assertTrue(((TextView) view(test, R.id.m_count_down_tv)).getText().toString().startsWith("剩余时间: \t59"));
        List<?> items = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) options.getAdapter()).getData();
        int right = 0;
        // Finds the index of the option flagged isAnswer. The loop relies on one option being
        // flagged; without one, get() would run past the list.
        while (!((EgoPkItemEntity) items.get(right)).isAnswer) {
            right++;
        }
        tap(options, right);
        advance(600);
        // Ten minutes of main-looper time use up the limit, so the test hands itself in, closes
        // and opens the summary.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Activity summary = next();
        assertTrue(summary instanceof WordSummaryActivity);
        RecyclerView result = view(summary, R.id.m_recycler_view);
        // Five summary rows, one per word of the homework.
        waitClock("the summary", () -> result.getAdapter().getItemCount() == 5);
        assertTrue(line(alertBar(summary)).contains("提交作业成功"));
        assertTrue(test.isFinishing());

        QueryUserWordResultDTO q = new QueryUserWordResultDTO();
        q.homeworkId = "102";
        // The server keeps one result per word. The first word, the only one answered, is right;
        // the four never answered are stored as wrong.
        List<UserWordResultDTO> held = Api.getInstance().service.getHomeWorkUserResult(q).toBlocking().first().data;
        assertEquals(5, held.size());
        assertTrue(held.get(0).right);
        for (int i = 1; i < 5; i++) {
            assertFalse(held.get(i).right);
        }
        assertEquals(held.get(0).word + "|", line(row(result, 0)));
        assertTrue(homework("102").finished);
        // One right out of five words gives percent 20.
        assertEquals(20, homework("102").percent);
    }

    @Test
    public void overdueHomeworkCannotStartAndUnlimitedHomeworkHasNoCountdown() {
        logIn("13900000103");
        joinGroups();
        WordHelperUtil.init();
        waitFor("the distractor words", () -> GreenDaoUtil.getInstance().getWordFragmentDTODao().count() > 0);
        FinishHomeWorkDTO late = new FinishHomeWorkDTO();
        late.homeworkId = "101";
        late.wordStatus = "1,1,1,1,1";
        // Homework 101 is past its deadline, so the server refuses the finish with success false
        // and the message 作业已经超时.
        ServiceResult<Boolean> refused = Api.getInstance().service.finishHomeWork(late).toBlocking().first();
        assertFalse(refused.success);
        assertEquals("作业已经超时", refused.msg);
        FinishHomeWorkDTO part = new FinishHomeWorkDTO();
        part.homeworkId = "102";
        // Only two flags are sent for 102's five words, and the server still accepts them.
        part.wordStatus = "1,0";
        assertTrue(Api.getInstance().service.finishHomeWork(part).toBlocking().first().data);

        Activity list = start(HomeWorkMainActivity.class, new Intent());
        RecyclerView rows = view(list, R.id.m_recycler_view);
        waitClock("the homework rows", () -> rows.getAdapter().getItemCount() == 5);

        // overdue: no start area, and the start is refused
        tap(rows, 4);
        Activity overdue = next();
        // An overdue homework hides the start area but keeps both practice buttons.
        assertEquals(View.GONE, view(overdue, R.id.m_start_btn_layout).getVisibility());
        assertTrue(view(overdue, R.id.m_yuebao_btn).isShown() && view(overdue, R.id.m_section_btn).isShown());
        // Clicking the hidden start button shows the timeout dialog and starts no activity.
        click(overdue, R.id.m_start_btn);
        assertTrue(dialogTexts().contains("作业已经超时"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // handed in with two answers: the words not sent count as wrong
        tap(rows, 3);
        Activity summary = next();
        assertTrue(summary instanceof WordSummaryActivity);
        RecyclerView result = view(summary, R.id.m_recycler_view);
        waitClock("the summary", () -> result.getAdapter().getItemCount() == 5);
        // No success alert here, because nothing was submitted from this screen.
        assertEquals("", line(alertBar(summary)));
        // Of the two flags sent, only the first is 1. Counting the three unsent words as wrong
        // gives 1 out of 5, which is 20.
        assertEquals(20, homework("102").percent);

        // no time limit: no countdown, nothing is handed in while time passes
        tap(rows, 1);
        Activity free = next();
        assertTrue(free instanceof HomeWorkDetailActivity);
        click(free, R.id.m_start_btn);
        Activity test = next();
        assertTrue(test instanceof HomeWorkContentActivity);
        assertEquals("不限时间", ((TextView) view(test, R.id.m_count_down_tv)).getText().toString());
        waitClock("the first word", () -> test.findViewById(R.id.m_item_recyclerview) != null
                && ((RecyclerView) test.findViewById(R.id.m_item_recyclerview)).getAdapter().getItemCount() == 4);
        // Thirty minutes of clock pass, yet the test screen stays open and the server does not
        // mark 104 finished.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertFalse(test.isFinishing());
        assertFalse(homework("104").finished);
    }

    /** J26: the homework list, on its own screen and on the home's 作业 tab, loads its next page at the list's end. */
    @Test
    public void homeworkListsLoadTheirNextPageAtTheEnd() {
        logIn("13900000104");
        joinGroups();
        Activity list = start(HomeWorkMainActivity.class, new Intent());
        RecyclerView rows = view(list, R.id.m_recycler_view);
        waitClock("the homework rows", () -> rows.getAdapter().getItemCount() == 5);
        // four homework two at a time, after the header row
        refreshInPagesOf(2, list, "mQueryHomeWorkDTO", view(list, R.id.m_swipe_layout), rows, 5);

        MainActivity home = start(MainActivity.class, new Intent());
        ((RecyclerView) view(home, R.id.m_navi_recycler_view)).getChildAt(1).performClick();
        idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(HomeWorkMainFragment.class.getName());
        RecyclerView tabRows = tab.getView().findViewById(R.id.m_recycler_view);
        waitClock("the tab's homework rows", () -> tabRows.getAdapter().getItemCount() == 5);
        // Runs the same paging check on the tab's fragment, with the same query name and counts as
        // the standalone list.
        refreshInPagesOf(2, tab, "mQueryHomeWorkDTO", tab.getView().findViewById(R.id.m_swipe_layout), tabRows, 5);
    }

    /** A summary the server cannot be reached for stops its spinner, so a pull can ask again. */
    @Test
    public void aSummaryThatCannotLoadStopsItsSpinner() {
        logIn("13900000103");
        // With the server stopped, the summary's request fails. The test passes once the swipe
        // layout is no longer refreshing.
        server.stop();
        // The summary reads the homework id from the "id" extra.
        Activity summary = start(WordSummaryActivity.class, new Intent().putExtra("id", "102"));
        waitClock("the failed request", () -> !((SwipeRefreshLayout) view(summary, R.id.m_swipe_layout)).isRefreshing());
    }
}
