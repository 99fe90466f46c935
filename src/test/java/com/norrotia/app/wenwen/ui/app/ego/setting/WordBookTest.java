/*
 * Robolectric tests drive the word-book screens (home, learned books, all books, settings wizard,
 * package exchange) and check two things: what the screens show and what the server stores
 * afterward. Each test logs in a user and seeds server state with saveBookInfo calls, beans or
 * tickets. It then starts an activity, waits for lists or dialogs to fill, and taps through them.
 * Screen content is compared as strings: visibleTexts flattens the visible TextViews, and rows
 * joins each RecyclerView child's texts with "|". currentBook asks the server directly, so a
 * switch is checked apart from what the UI claims.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.PackageExchangeActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.AllBookActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment.PackageFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment.SelfSupportFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.fragment.AllJiaoCaiFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.fragment.UserJiaoCaiFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.mine.LearnedBookActivity;
import com.norrotia.app.wenwen.ui.app.mine.account.MineAccountMoneyActivity;
import com.norrotia.app.wenwen.ui.app.payment.recharge.ReChargeActivity;
import com.norrotia.app.wenwen.ui.app.sysset.main.SystemSetMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.State;

public class WordBookTest extends AppTest {
    /**
     * Set by logIn at the start of each test. Later read for bean and ticket counts, or changed
     * (profile, tickets) to alter the server's view of that user mid-test.
     */
    private State.User user;

    /**
     * Posts an empty body to listLearnedBook and returns data.currentBook.id. It returns null when
     * the server sends JSON null for currentBook, as for a user who has never saved a book.
     */
    private String currentBook() throws Exception {
        JsonObject data = askJson(token(), "wordUserInfo/statistic/listLearnedBook", "{}").getAsJsonObject("data");
        return data.get("currentBook").isJsonNull() ? null : data.getAsJsonObject("currentBook").get("id").getAsString();
    }

    /**
     * Walks the tree depth-first in child order. An invisible or gone view drops its whole
     * subtree, and empty TextViews are skipped, so joined rows carry no empty "|" segments.
     * Buttons are TextViews, so their labels are collected too.
     */
    private static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** A list of the page (fragment) of that class on the screen. */
    private static RecyclerView list(FragmentActivity screen, Class<?> page, int id) {
        // Only the activity's top-level support fragments are searched, in manager order, and the
        // first instance of the page class wins. The id is looked up inside that fragment's view
        // only.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(id);
        }
        // Fails the test with the page's simple name when no such fragment is attached, for
        // example before the ViewPager has created that page.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Without a window the list has no size and binds no children. An exact 480 x 4000 measure
        // and layout makes it bind every row that fits. Rows past that height are not children and
        // are missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // One string per bound child, with its visible texts joined by "|". A book row gives
        // "人教版三年级上册|免费|10词", a header row just "正在学习", and a child with no visible text gives "".
        for (int i = 0; i < list.getChildCount(); i++) out.add(String.join("|", visibleTexts(list.getChildAt(i))));
        return out;
    }

    /**
     * b3 is saved before b1, so b1 is current and b3 is the older learned book. Picking b3 from
     * the learned list must make it current on the server and in the home's title.
     */
    @Test
    public void switchBookFromTheHome() throws Exception {
        user = logIn("13900000001");
        askJson(token(), "wordUserInfo/statistic/saveBookInfo", "{\"bookId\":\"b3\"}");
        askJson(token(), "wordUserInfo/statistic/saveBookInfo", "{\"bookId\":\"b1\"}");
        // The stored flag is written before setup() creates the home, so the home reads false from
        // its first create.
        SPUtil.put("M_IS_FIRST_USE_EGO_SP_KEY6", false);
        // setup() runs create, start, resume and the first layout, like a real launch.
        ActivityController<EgoMainActivity> shown = Robolectric.buildActivity(EgoMainActivity.class, new Intent()).setup();
        Activity home = shown.get();
        TextView title = view(home, R.id.m_toolbar_title);
        waitFor("the home's book", () -> "人教版三年级上册".equals(title.getText().toString()));
        click(home, R.id.m_set_ciku_btn);
        Activity books = next();
        // Pausing and stopping the home mirrors it going behind the book list. The later
        // restart().start().resume() replays its return to the front.
        shown.pause().stop();
        assertTrue(books instanceof LearnedBookActivity);
        RecyclerView mine = list((FragmentActivity) books, LearnedBookFragment.class, R.id.m_recycler_view);
        waitFor("my books", () -> mine.getAdapter().getItemCount() > 0);
        // Index 3 counts the header rows. With the current book at 1 and the learned-before header
        // at 2, row 3 is b3, and the currentBook assertion confirms the pick.
        tapRow(mine, 3);
        // The book list closes itself once the server accepts the switch, so finishing marks the
        // end of the round trip.
        waitFor("the switch", books::isFinishing);
        shown.restart().start().resume(); // back on the home
        assertEquals("b3", currentBook());
        waitFor("the home's new book", () -> "人教版七年级上册".equals(title.getText().toString()));
    }

    /** 设置词库 → 全部 from the home: a free book opens its panel, 换教材 switches to it; the home shows its name and sections. */
    @Test
    public void switchToAFreeBookOfAllFromTheHome() throws Exception {
        user = logIn("13900000001");
        askJson(token(), "wordUserInfo/statistic/saveBookInfo", "{\"bookId\":\"b3\"}");
        SPUtil.put("M_IS_FIRST_USE_EGO_SP_KEY6", false);
        // Written before any activity starts so the book screens read false when they create.
        SPUtil.put("SP_KEY_SEETING_STAGE_2017-10-19", false);
        ActivityController<EgoMainActivity> shown = Robolectric.buildActivity(EgoMainActivity.class, new Intent()).setup();
        Activity home = shown.get();
        // "共 3 关" is the section count shown for b3. After switching to b1 the home must show "共 2
        // 关".
        waitFor("the home's book", () -> "共 3 关".equals(text(home, R.id.m_total_guangqia)));
        click(home, R.id.m_set_ciku_btn);
        FragmentActivity books = (FragmentActivity) next();
        shown.pause().stop();
        ((ViewPager) view(books, R.id.m_view_pager)).setCurrentItem(1); // 全部
        // The 全部 page is looked up only after setCurrentItem(1), since a ViewPager page may not
        // have a fragment until it is selected or adjacent.
        RecyclerView all = list(books, SelfSupportFragment.class, R.id.m_recyclerview);
        // The first row of 小学 人教版 is the free b1, shown with "免费" right after its name.
        waitFor("the books of 小学 人教版", () -> rows(all).toString().startsWith("[人教版三年级上册|免费"));
        // A free book opens the inline detail panel, not a buy dialog, so m_name is readable on
        // the activity itself.
        tapRow(all, 0);
        assertEquals("人教版三年级上册", text(books, R.id.m_name));
        click(books, R.id.m_change_jiaocai_btn);
        waitFor("the switch", () -> "切换教材成功".equals(alert(books)));
        assertEquals("b1", currentBook());
        // Closing the books screen first lets the home come back as the only visible screen before
        // it is resumed.
        books.onBackPressed();
        shown.restart().start().resume();
        waitFor("the home's new book", () -> "人教版三年级上册".equals(text(home, R.id.m_toolbar_title)) && "共 2 关".equals(text(home, R.id.m_total_guangqia)));
    }

    /** The view showing exactly this text under root (a button of a dialog, a row, ...). */
    private static View withText(View root, String text) {
        // Depth-first, and the first match in child order wins. The whole text must match, so "兑换"
        // does not match "兑换券". It returns null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View dialog() {
        // The root view of the latest dialog Robolectric recorded. When a loading dialog may come
        // after the wanted one, tests use dialogWith instead.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The showing dialog that holds a view of that id (a progress dialog may be the latest). */
    private static View dialogWith(int id) {
        // Scans the recorded dialogs newest first, skipping any that are no longer showing. It
        // returns the first one that holds the id. This lets the wizard steps keep finding the
        // dialog with m_commit_btn while other dialogs open and close.
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).getWindow().getDecorView();
        }
        throw new AssertionError("no dialog");
    }

    private static void tap(View root, String text) {
        View v = withText(root, text);
        // The message lists the visible texts under root, so a missing label shows what was
        // actually on screen.
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + visibleTexts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Every tap is followed by idle(), so callers need no separate step before asserting.
        idle();
    }

    /** 我的 on the settings screen: a learned book is switched to, then the old one removed. */
    @Test
    public void switchAndRemoveOnEgoSetting() throws Exception {
        // b3 is saved, then b1, so the 我的 list shows b1 as 正在学习 and b3 under 我学习过的. This matches
        // the five rows in the next assertion.
        user = logIn("13900000001");
        askJson(token(), "wordUserInfo/statistic/saveBookInfo", "{\"bookId\":\"b3\"}");
        askJson(token(), "wordUserInfo/statistic/saveBookInfo", "{\"bookId\":\"b1\"}");
        EgoSettingActivity screen = start(EgoSettingActivity.class, new Intent());
        RecyclerView mine = list(screen, UserJiaoCaiFragment.class, R.id.m_learned_recyclerview);
        waitFor("my books", () -> mine.getAdapter().getItemCount() > 0);
        // Five rows in order: header, current book, header, learned book, footer. So index 1 is
        // always the current book and index 3 the learned one.
        assertEquals("[正在学习, 人教版三年级上册|10词, 我学习过的, 人教版七年级上册|15词, 没有更多了]", rows(mine).toString());
        tapRow(mine, 3);
        // Tapping the learned row fills the detail panel with b3's name before anything is sent to
        // the server.
        assertEquals("人教版七年级上册", ((TextView) view(screen, R.id.m_name)).getText().toString());
        click(screen, R.id.m_change_jiaocai_btn);
        waitFor("the switch", () -> "切换教材成功".equals(alert(screen)));
        assertEquals("b3", currentBook());
        // After the switch the list reloads. b3 moves to index 1 and b1 drops to index 3.
        waitFor("the list reloaded", () -> rows(mine).size() > 1 && rows(mine).get(1).startsWith("人教版七年级上册"));
        settle();

        // The same index now holds b1, because the reload swapped the two books.
        tapRow(mine, 3); // 人教版三年级上册, learned before
        click(screen, R.id.m_delete_book_btn);
        // Asking to delete hides the detail panel before the confirm dialog is answered.
        assertEquals(View.GONE, view(screen, R.id.m_detail_layout).getVisibility());
        tap(dialog(), "确定");
        waitFor("the removal", () -> !rows(mine).toString().contains("三年级"));
        // Once removal is confirmed the server keeps no other learned book, while b3 stays
        // current.
        assertEquals(0, askJson(token(), "wordUserInfo/statistic/listLearnedBook", "{}").getAsJsonObject("data").getAsJsonArray("otherBookList").size());
        assertEquals("b3", currentBook());
    }

    /** The 全部 tab of 我的教材 showing the books of 外研版 (小学), the stage of the current free book. */
    private FragmentActivity allBooksOfWaiYan() throws Exception {
        // b1 is a free 小学 人教版 book. Making it current lets the 全部 tab open on that stage and
        // publisher before switching to 外研版.
        askJson(token(), "wordUserInfo/statistic/saveBookInfo", "{\"bookId\":\"b1\"}");
        SPUtil.put("SP_KEY_SEETING_STAGE_2017-10-19", false);
        FragmentActivity screen = start(LearnedBookActivity.class, new Intent());
        RecyclerView books = list(screen, SelfSupportFragment.class, R.id.m_recyclerview);
        waitFor("the books of the stage", () -> rows(books).size() > 1);
        assertEquals("人教版三年级上册|免费|10词", rows(books).get(0));
        RecyclerView publishers = list(screen, SelfSupportFragment.class, R.id.m_data_recycler_view);
        // The publisher list for 小学 has exactly two rows, and row 1 is 外研版.
        assertEquals("[人教版, 外研版]", rows(publishers).toString());
        tapRow(publishers, 1);
        // The book list reloads in place, so the same RecyclerView is polled until its first row
        // changes.
        waitFor("the books of 外研版", () -> rows(books).get(0).startsWith("外研版四年级上册"));
        return screen;
    }

    /** A VIP taps a priced book: the buy dialog at the VIP price; with no 闻豆 the server answers "3" and recharge is offered. */
    @Test
    public void buyPricedBookWithoutBeans() throws Exception {
        user = logIn("13900000002");
        // The row already shows both prices (20 and 会员:15). The dialog must show 15, taken from
        // the VIP flag set here on the server.
        user.profile.addProperty("vip", true); // VIP on the server; the app learns it when the book is tapped
        FragmentActivity screen = allBooksOfWaiYan();
        RecyclerView books = list(screen, SelfSupportFragment.class, R.id.m_recyclerview);
        assertEquals("外研版四年级上册|20闻豆|会员:15闻豆|10词|可用兑换券", rows(books).get(0));
        tapRow(books, 0);
        waitFor("the buy dialog", () -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.m_jiaocai_name) != null);
        assertEquals("教材：外研版四年级上册", ((TextView) dialog().findViewById(R.id.m_jiaocai_name)).getText().toString());
        assertEquals("15闻豆", ((TextView) dialog().findViewById(R.id.m_wendou_value)).getText().toString());
        // m_duihuan_btn pays with 闻豆. With none, the dialog is replaced by one offering 去充值 and
        // showing a balance of 0.
        dialog().findViewById(R.id.m_duihuan_btn).performClick();
        waitFor("the not-enough dialog", () -> withText(dialog(), "去充值") != null);
        assertEquals("0闻豆", ((TextView) dialog().findViewById(R.id.m_wendou_value)).getText().toString());
        tap(dialog(), "去充值");
        assertTrue(next() instanceof MineAccountMoneyActivity);
        // The failed purchase spent nothing and left the first book listed for p2 unbought.
        assertEquals(0, user.intField("beanNum"));
        assertTrue(!askJson(token(), "wordBook/listBook", "{\"id\":\"p2\"}").getAsJsonArray("data").get(0).getAsJsonObject().get("buyed").getAsBoolean());
    }

    /** Bought with 闻豆 the test gave (a recharge never completes here): the beans left, then learning it; exchanged with a 兑换券. */
    @Test
    public void buyWithBeansAndExchangeWithTicket() throws Exception {
        user = logIn("13900000002");
        // 30 beans with no VIP: the 20 price leaves 30 - 20 = 10, which the bought dialog and the
        // server both show.
        server.state.addBeans(user, 30, "test");
        FragmentActivity screen = allBooksOfWaiYan();
        RecyclerView books = list(screen, SelfSupportFragment.class, R.id.m_recyclerview);
        tapRow(books, 0);
        waitFor("the buy dialog", () -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.m_jiaocai_name) != null);
        assertEquals("20闻豆", ((TextView) dialog().findViewById(R.id.m_wendou_value)).getText().toString());
        dialog().findViewById(R.id.m_duihuan_btn).performClick();
        waitFor("the bought dialog", () -> dialog().findViewById(R.id.m_commit_btn) != null);
        assertEquals("10闻豆", ((TextView) dialog().findViewById(R.id.m_wendou_value)).getText().toString());
        assertEquals(10, user.intField("beanNum"));
        dialog().findViewById(R.id.m_commit_btn).performClick();
        // m_commit_btn starts learning the bought book and closes the list, making b2 current.
        waitFor("learning the bought book", screen::isFinishing);
        assertEquals("b2", currentBook());

        // 高中 人教版必修一 can be had for a 兑换券
        FragmentActivity again = start(LearnedBookActivity.class, new Intent());
        // The stage list is read from a fresh LearnedBookActivity. Row 2 is 高中, in the order 小学,
        // 初中, 高中, 大学 seen in the chooser test.
        RecyclerView stages = list(again, SelfSupportFragment.class, R.id.m_stage_recycler_view);
        RecyclerView books2 = list(again, SelfSupportFragment.class, R.id.m_recyclerview);
        waitFor("the books of a stage", () -> rows(books2).size() > 1);
        settle();
        tapRow(stages, 2);
        waitFor("the books of 高中", () -> rows(books2).toString().startsWith("[人教版高一必修一"));
        tapRow(books2, 0);
        waitFor("the buy dialog", () -> withText(dialog(), "教材：人教版高一必修一") != null);
        // m_duihuan_coiling_btn exchanges with a 兑换券. The first press, with no ticket, must only
        // raise the alert and leave the buy dialog open for the retry.
        dialog().findViewById(R.id.m_duihuan_coiling_btn).performClick();
        waitFor("no ticket", () -> "你没有可用的兑换券".equals(alert(again)));
        // One ticket is given on the server between presses. The exchange then uses it, leaving
        // "0张兑换券", and the 10 beans stay untouched.
        user.add("ticket", 1);
        dialog().findViewById(R.id.m_duihuan_coiling_btn).performClick();
        waitFor("the exchanged dialog", () -> withText(dialog(), "兑换教材成功") != null);
        assertEquals("0张兑换券", ((TextView) dialog().findViewById(R.id.m_wendou_value)).getText().toString());
        dialog().findViewById(R.id.m_commit_btn).performClick();
        waitFor("learning the exchanged book", again::isFinishing);
        assertEquals("b5", currentBook());
        assertEquals(0, user.intField("ticket"));
        assertEquals(10, user.intField("beanNum"));
    }

    /** 分享 in the dialog of a book just bought closes that dialog. */
    @Test
    public void shareClosesTheBoughtDialog() throws Exception {
        user = logIn("13900000002");
        server.state.addBeans(user, 30, "test");
        FragmentActivity screen = allBooksOfWaiYan();
        tapRow(list(screen, SelfSupportFragment.class, R.id.m_recyclerview), 0);
        waitFor("the buy dialog", () -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.m_jiaocai_name) != null);
        dialog().findViewById(R.id.m_duihuan_btn).performClick();
        waitFor("the bought dialog", () -> dialog().findViewById(R.id.m_share_btn) != null);
        // The dialog is kept by reference so the check after the click reads that same dialog,
        // whatever the latest one is by then.
        android.app.Dialog bought = ShadowDialog.getLatestDialog();
        bought.findViewById(R.id.m_share_btn).performClick();
        idle();
        assertTrue(!bought.isShowing());
    }

    /** The chooser of 全部教材 (empty lists, a free book opens its detail to switch to) and the 3-step wizard of the settings. */
    @Test
    public void chooserOnAllBooksAndTheSettingsWizard() throws Exception {
        user = logIn("13900000003");
        askJson(token(), "wordUserInfo/statistic/saveBookInfo", "{\"bookId\":\"b1\"}");
        SPUtil.put("SP_KEY_SEETING_STAGE_2017-10-19", false);
        FragmentActivity screen = start(AllBookActivity.class, new Intent());
        RecyclerView stages = list(screen, SelfSupportFragment.class, R.id.m_stage_recycler_view);
        RecyclerView publishers = list(screen, SelfSupportFragment.class, R.id.m_data_recycler_view);
        RecyclerView books = list(screen, SelfSupportFragment.class, R.id.m_recyclerview);
        waitFor("the books", () -> rows(books).toString().startsWith("[人教版三年级上册"));
        // Four stages. 大学 (index 3) has no publishers and 高中 (index 2) has 人教版 and 新东方, where 新东方
        // has no books.
        assertEquals("[小学, 初中, 高中, 大学]", rows(stages).toString());
        tapRow(stages, 3);
        waitFor("no publishers", () -> "出版社列表为空".equals(alert(screen)));
        tapRow(stages, 2);
        waitFor("the publishers of 高中", () -> rows(publishers).toString().equals("[人教版, 新东方]"));
        tapRow(publishers, 1);
        waitFor("no books", () -> "教材列表为空".equals(alert(screen)));
        // 初中's first book is b3, free, so switching to it from the detail panel needs no purchase.
        tapRow(stages, 1);
        waitFor("the books of 初中", () -> rows(books).toString().startsWith("[人教版七年级上册"));
        tapRow(books, 0); // free: no buy dialog, the detail opens
        assertEquals(View.VISIBLE, view(screen, R.id.m_detail_layout).getVisibility());
        assertEquals("免费", ((TextView) view(screen, R.id.m_study_info)).getText().toString());
        click(screen, R.id.m_change_jiaocai_btn);
        waitFor("the switch", () -> "切换教材成功".equals(alert(screen)));
        assertEquals("b3", currentBook());

        Activity settings = start(SystemSetMainActivity.class, new Intent());
        click(settings, R.id.m_jiaocai_set_btn);
        // The wizard's dialog is found by its commit button. Its list first shows the four stages.
        waitFor("the stages", () -> rows(dialogWith(R.id.m_commit_btn).findViewById(R.id.m_recycler_view)).size() == 4);
        // The first stage row is taken as selected without a tap, so 下一步 moves on to 小学's
        // publishers.
        tap(dialogWith(R.id.m_commit_btn), "下一步"); // 小学
        waitFor("the publishers", () -> rows(dialogWith(R.id.m_commit_btn).findViewById(R.id.m_recycler_view)).toString().equals("[人教版, 外研版]"));
        tapRow(dialogWith(R.id.m_commit_btn).findViewById(R.id.m_recycler_view), 1);
        tap(dialogWith(R.id.m_commit_btn), "下一步");
        // The book step lists grade and term joined by a tab. 外研版 has only 四年级\t上册, which is
        // priced.
        waitFor("the books", () -> rows(dialogWith(R.id.m_commit_btn).findViewById(R.id.m_recycler_view)).toString().equals("[四年级\t上册]"));
        tap(dialogWith(R.id.m_commit_btn), "完成");
        // Finishing on a priced, unbought book is refused with an alert, and the server's current
        // book stays b3.
        waitFor("a paid book refused", () -> "请先购买该教材".equals(alert(settings)));
        assertEquals("b3", currentBook());
        // m_pub_set_btn opens the dialog for a second pass. Row 0 is 人教版 here, and its only book,
        // 三年级\t上册, is the free b1 that gets saved.
        click(settings, R.id.m_pub_set_btn);
        tapRow(dialogWith(R.id.m_commit_btn).findViewById(R.id.m_recycler_view), 0);
        tap(dialogWith(R.id.m_commit_btn), "下一步");
        waitFor("the books", () -> rows(dialogWith(R.id.m_commit_btn).findViewById(R.id.m_recycler_view)).toString().equals("[三年级\t上册]"));
        tap(dialogWith(R.id.m_commit_btn), "完成");
        waitFor("the save", () -> "保存教材成功".equals(alert(settings)));
        assertEquals("b1", currentBook());
    }

    /** The 套餐 tab of 全部教材 and a package from it. */
    private Activity packageFromTheList() {
        SPUtil.put("SP_KEY_SEETING_STAGE_2017-10-19", false);
        FragmentActivity screen = start(AllBookActivity.class, new Intent());
        ((ViewPager) view(screen, R.id.m_view_pager)).setCurrentItem(1);
        // Advances the main looper clock by 600 ms so tasks posted with delays up to that long run
        // before the package page is looked up.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView packages = list(screen, PackageFragment.class, R.id.m_recycler_view);
        waitFor("the packages", () -> rows(packages).size() >= 4);
        // Organisation headers alternate with their package rows. Row 1 is 启明教育's 小学初中衔接套餐, whose
        // 兑换 button is tapped by child id.
        assertEquals("[启明教育, 小学初中衔接套餐|兑换, 博雅学堂, 高中冲刺套餐|兑换]", rows(packages).subList(0, 4).toString());
        tapRow(packages, 1, R.id.m_package_set_btn);
        Activity set = next();
        assertTrue(set instanceof PackageExchangeActivity);
        // The exchange screen lists the package's two books.
        waitFor("the package", () -> rows(view(set, R.id.m_recycler_view)).size() == 2);
        return set;
    }

    /** A package, its books and price; buying it without 闻豆: code "3", recharge offered. */
    @Test
    public void buyPackageWithoutBeans() throws Exception {
        user = logIn("13900000001");
        Activity set = packageFromTheList();
        assertEquals("小学初中衔接套餐", text(set, R.id.m_package_name));
        assertEquals("启明教育", text(set, R.id.m_org_name));
        assertEquals("[1|外研版四年级上册, 2|译林版八年级上册]", rows(view(set, R.id.m_recycler_view)).toString());
        // The original price, 45, is what the confirm dialog asks for when no coupon is set.
        assertEquals("原价\t\t45闻豆", text(set, R.id.m_bean_num));
        click(set, R.id.m_exchange_btn);
        assertEquals("45闻豆", ((TextView) dialogWith(R.id.m_wendou_value).findViewById(R.id.m_wendou_value)).getText().toString());
        // The text must match "兑换" exactly, so the label of the dialog's own button is matched,
        // not a longer one.
        tap(dialogWith(R.id.m_wendou_value), "兑换");
        waitFor("the not-enough dialog", () -> withText(dialog(), "去充值") != null);
        tap(dialog(), "去充值");
        // The not-enough path for packages opens ReChargeActivity, not the account screen used for
        // single books.
        assertTrue(next() instanceof ReChargeActivity);
        assertEquals(0, user.intField("beanNum"));
    }

    /** The teacher code: 1-10 characters are refused at once, 11 are checked by the server; a good one buys at the discount. */
    @Test
    public void couponCodeAndBuyingAtTheDiscount() throws Exception {
        user = logIn("13900000001");
        Activity set = packageFromTheList();
        // "QM2018" has 6 characters, under the 11 required, so the tip appears without a server
        // call.
        type(set, R.id.m_coupon_text, "QM2018");
        assertEquals("请正确输入优惠码(11个字符)", text(set, R.id.m_coupon_tips));
        // An 11-character code is sent to the server. This one is rejected and the tip changes
        // only after the answer arrives, hence the wait.
        type(set, R.id.m_coupon_text, "QM2018WRONG");
        waitFor("the check", () -> "优惠码无效".equals(text(set, R.id.m_coupon_tips)));
        type(set, R.id.m_coupon_text, "qm2018teach"); // sent as typed, shown in capitals
        waitFor("the check", () -> "你可以享受优惠价格了".equals(text(set, R.id.m_coupon_tips)));
        server.state.addBeans(user, 40, "test"); // enough for the discount (35), not the price (45)
        click(set, R.id.m_exchange_btn);
        View confirm = dialogWith(R.id.m_wendou_value);
        // With the coupon accepted, the dialog asks 35 instead of 45. 40 beans cover it.
        assertEquals("35闻豆", ((TextView) confirm.findViewById(R.id.m_wendou_value)).getText().toString());
        assertEquals("恭喜你获得优惠套餐购买", ((TextView) confirm.findViewById(R.id.m_tips)).getText().toString());
        tap(confirm, "兑换");
        waitFor("the purchase", set::isFinishing);
        assertEquals("购买套餐成功", alert(set));
        // 40 - 35 = 5 beans left, proving the discount price was charged.
        assertEquals(5, user.intField("beanNum"));
        // The first book listed for p4 now reports being bought as part of this package, by its
        // comboName.
        JsonObject book = askJson(token(), "wordBook/listBook", "{\"id\":\"p4\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(book.get("buyed").getAsBoolean());
        assertEquals("小学初中衔接套餐", book.get("comboName").getAsString());
    }

    /** 全部 of the settings screen (shown when no book is set): a free book opens its detail at once; a priced one the buy dialog, "3" then recharge. */
    @Test
    public void settingsAllTabOpensFreeBooksAndOffersRecharge() throws Exception {
        user = logIn("13900000001"); // no book yet: 我的 sends the user to 全部
        EgoSettingActivity screen = start(EgoSettingActivity.class, new Intent());
        waitFor("no book", () -> "你还未设置教材".equals(alert(screen)));
        // With no book set, the screen itself turns to page 1 (全部) after its alert.
        assertEquals(1, ((ViewPager) view(screen, R.id.m_view_pager)).getCurrentItem());
        RecyclerView books = list(screen, AllJiaoCaiFragment.class, R.id.m_recyclerview);
        waitFor("the books", () -> rows(books).toString().startsWith("[人教版三年级上册"));
        tapRow(books, 0);
        assertEquals(View.VISIBLE, view(screen, R.id.m_detail_layout).getVisibility());
        assertEquals("免费", text(screen, R.id.m_study_info));
        // The detail panel is closed first, so the later GONE check reflects the priced book and
        // not the free one.
        click(screen, R.id.m_dismiss_btn);
        click(screen, R.id.m_pub_set_btn);
        // Row 1 of the publisher list is 外研版, whose first book is the 20-bean one.
        tapRow(list(screen, AllJiaoCaiFragment.class, R.id.m_data_recycler_view), 1);
        waitFor("the books of 外研版", () -> rows(books).toString().startsWith("[外研版四年级上册"));
        tapRow(books, 0);
        // A priced book leaves the detail panel hidden and opens the buy dialog instead, at the
        // plain price for a non-VIP user.
        assertEquals(View.GONE, view(screen, R.id.m_detail_layout).getVisibility());
        assertEquals("20闻豆", ((TextView) dialog().findViewById(R.id.m_wendou_value)).getText().toString());
        dialog().findViewById(R.id.m_duihuan_btn).performClick();
        waitFor("the not-enough dialog", () -> withText(dialog(), "去充值") != null);
        tap(dialog(), "去充值");
        assertTrue(next() instanceof ReChargeActivity);
    }
}
