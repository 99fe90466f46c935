/*
 * Opens the main shell through the activity router and walks its bottom navigation, checking which
 * fragment each position shows and what that fragment loads from the test server. tab() clicks a
 * navigation child and returns the shell's currentShowFragment. Position 2 is 综合, 3 课程, 4 目录, 5 学习
 * and 6 我的, and the shell opens on the word tab. Tests edit the server's seed JSON and refresh to
 * check reloading, drive the catalog's grade dialog, and check launched screens through the next
 * started intent.
 */
package com.norrotia.app.wenwen.ui.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.catalog.CatalogFragment;
import com.norrotia.app.wenwen.ui.app.colligate.ColligateMainFragment;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainFragment;
import com.norrotia.app.wenwen.ui.app.ego.word.search.EgoWordSearchActivity;
import com.norrotia.app.wenwen.ui.app.home.HomeFragment;
import com.norrotia.app.wenwen.ui.app.homework.main.HomeWorkMainActivity;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;
import com.norrotia.app.wenwen.ui.app.match.BlankMatchActivity;
import com.norrotia.app.wenwen.ui.app.mine.MineFragment;
import com.norrotia.app.wenwen.ui.app.mine.main.MineMainFragment;
import com.norrotia.app.wenwen.ui.welcome.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J2: the main shell's tabs and what each shows. */
public class MainShellTest extends AppTest {

    private MainActivity open() {
        // Starts the main activity through the router with the MAIN_INDEX code, and takes it from
        // the started activities.
        Routers.open(app, ROUTER_CODE.MAIN_INDEX.code);
        return (MainActivity) next();
    }

    private static Fragment tab(MainActivity main, int position) {
        RecyclerView navi = view(main, R.id.m_navi_recycler_view);
        // Idles after the click so the fragment switch completes before currentShowFragment is
        // read.
        navi.getChildAt(position).performClick();
        idle();
        return main.currentShowFragment;
    }

    /** A tap (ButterKnife takes one click per main-looper turn). */
    private static void tap(Fragment fragment, int id) {
        // Idles after the click so a second tap in the same test is not dropped.
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    private String nextTarget() {
        // Reads only the next started intent, so each shortcut tap is checked before the next one
        // is made.
        return nextIntent().getComponent().getClassName();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTheirPagesAndTheColligateTabItsShortcuts() {
        // the first start left the home modules in the cache
        start(GuideActivity.class, new Intent());
        // Starting the guide screen fills the cached home modules; the wait ends once
        // SP_KEY_MAIN_INDEX_SECTION_DATA is non-empty.
        waitFor("the home modules", () -> !"".equals(SPUtil.get("SP_KEY_MAIN_INDEX_SECTION_DATA", "")));
        logIn("13800000001");

        MainActivity main = open();
        assertTrue(main.currentShowFragment instanceof EgoMainFragment);
        RecyclerView navi = view(main, R.id.m_navi_recycler_view);
        // Seven navigation items, three of them checked by their labels.
        assertEquals(7, navi.getChildCount());
        assertTrue(shows(navi, "单词") && shows(navi, "综合") && shows(navi, "我的"));

        Fragment course = tab(main, 3);
        assertTrue(course instanceof HomeFragment);
        RecyclerView rv = course.getView().findViewById(R.id.m_recyclerview);
        // Scrolls to position 1 so the block holding 学单词 and 查单词 is laid out.
        rv.scrollToPosition(1);
        idle();
        assertTrue(shows(course.getView(), "学单词") && shows(course.getView(), "查单词"));
        assertTrue(tab(main, 4) instanceof CatalogFragment);

        Fragment colligate = tab(main, 2);
        assertTrue(colligate instanceof ColligateMainFragment);
        // Switching tabs hides the previous fragment rather than leaving both visible.
        assertTrue(colligate.isVisible() && !course.isVisible());
        tap(colligate, R.id.colligate_dictionary_layout);
        // Each shortcut starts one activity, whose class is read from the next intent.
        assertEquals(EgoWordSearchActivity.class.getName(), nextTarget());
        tap(colligate, R.id.colligate_homework_layout);
        assertEquals(HomeWorkMainActivity.class.getName(), nextTarget());
        tap(colligate, R.id.colligate_match_layout);
        assertEquals(BlankMatchActivity.class.getName(), nextTarget());

        // the shell refreshed the user from the server; the personal tabs show the server's profile
        Fragment mine = tab(main, 6);
        assertTrue(mine instanceof MineMainFragment);
        // The profile that the shell refreshed from the server gives user 13800000001 the nickname
        // Lily.
        waitFor("the profile", () -> "Lily".equals(text(mine, R.id.m_user_nickname)));
        Fragment study = tab(main, 5);
        assertTrue(study instanceof MineFragment);
        // A logged-in user gets no no-user layout on the study tab.
        assertEquals(View.GONE, study.getView().findViewById(R.id.m_no_user_layout).getVisibility());
        assertTrue(shows(study.getView(), "学习中") && shows(study.getView(), "浏览记录"));
    }

    /** Logged out, the study tab offers log-in instead of the courses. */
    /** A turn of the screen builds the home and its word tab again, in the same process. */
    @Test
    public void turningTheScreenRebuildsTheHomeAndItsWordTab() {
        logIn("13800000001");
        // setup() runs the activity to resumed, and recreate() tears it down and builds it again;
        // the rebuilt shell must again show the word tab.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        home.recreate();
        assertTrue(home.get().currentShowFragment instanceof EgoMainFragment);
    }

    @Test
    public void studyTabOffersLogInWhenLoggedOut() {
        // With an empty UserBean as current user, the study tab shows its no-user layout.
        WenWenApplication.setCurrentUser(new UserBean());
        MainActivity main = open();
        Fragment study = tab(main, 5);
        assertEquals(View.VISIBLE, study.getView().findViewById(R.id.m_no_user_layout).getVisibility());
        tap(study, R.id.m_login_btn);
        assertEquals(LoginActivity.class.getName(), nextTarget());
    }

    /** The 课程 tab of a logged-in user, once its blocks have come from the server. */
    private HomeFragment courseTab() {
        logIn("13800000001");
        HomeFragment course = (HomeFragment) tab(open(), 3);
        SwipeRefreshLayout swipe = course.getView().findViewById(R.id.m_swipe_layout);
        RecyclerView blocks = course.getView().findViewById(R.id.m_recyclerview);
        blocks.scrollToPosition(1);
        // The wait needs the spinner stopped as well as 学单词 on screen, so later edits to the seed
        // are not raced by the first load.
        waitClock("the blocks", () -> !swipe.isRefreshing() && shows(blocks, "学单词"));
        return course;
    }

    /** 课程: the blocks come from the server, and a pull-to-refresh loads them again and stops. */
    @Test
    public void courseTabPullToRefreshReloadsTheBlocks() {
        HomeFragment course = courseTab();
        SwipeRefreshLayout swipe = course.getView().findViewById(R.id.m_swipe_layout);
        RecyclerView blocks = course.getView().findViewById(R.id.m_recyclerview);

        // Renames the header of the second home section in the server's seed, so a reload can be
        // told apart from the first load.
        server.state.seed.getAsJsonObject("appModules").getAsJsonObject("home").getAsJsonArray("sections")
                .get(1).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("header").addProperty("title", "背单词");
        // setRefreshing(true) stands for the pull before onRefresh is called; the wait then needs
        // the spinner off and the new title shown.
        swipe.setRefreshing(true);
        course.onRefresh();
        waitClock("the new blocks", () -> !swipe.isRefreshing() && shows(blocks, "背单词"));
    }

    /** 课程: a block the server sends without items does not stop the others from showing. */
    @Test
    public void courseTabShowsTheBlocksBesideOneWithoutItems() {
        HomeFragment course = courseTab();
        SwipeRefreshLayout swipe = course.getView().findViewById(R.id.m_swipe_layout);
        RecyclerView blocks = course.getView().findViewById(R.id.m_recyclerview);

        JsonArray sections = server.state.seed.getAsJsonObject("appModules").getAsJsonObject("home").getAsJsonArray("sections");
        sections.get(1).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("header").addProperty("title", "背单词");
        // A deep copy of section 1, set to template AB_B and data type course with its items
        // removed, is added at the end. The renamed header shows that the reload still went
        // through.
        JsonObject empty = sections.get(1).getAsJsonObject().deepCopy();
        empty.addProperty("template", "AB_B");
        empty.addProperty("dataType", "course");
        empty.getAsJsonObject("data").remove("items");
        sections.add(empty);
        swipe.setRefreshing(true);
        course.onRefresh();
        waitClock("the new blocks", () -> !swipe.isRefreshing() && shows(blocks, "背单词"));
    }

    /** 目录: the subjects of the chosen grade, and the units of the subject tapped. */
    @Test
    public void catalogTabListsTheSubjectsOfAGradeAndTheUnitsOfASubject() {
        CatalogFragment catalog = (CatalogFragment) tab(open(), 4);
        ListView subjects = catalog.getView().findViewById(R.id.m_list_view);
        RecyclerView units = catalog.getView().findViewById(R.id.m_recycle_view);
        // The catalog opens on 小学 with 语文 selected.
        waitClock("小学's subjects, 语文's units", () -> shows(subjects, "英语") && shows(units, "第一单元 秋天的图画"));

        // Grade row 1 is 初中, which shows 英语's units first; subject row 1 is 物理.
        chooseGrade(catalog, 1);
        waitClock("初中's subjects, 英语's units", () -> shows(subjects, "物理") && shows(units, "Unit 1 Daily life"));
        subjects.performItemClick(subjects.getChildAt(1), 1, 1);
        waitClock("物理's units", () -> shows(units, "第一章 机械运动"));
    }

    /** 目录: a grade without subjects shows none; back on a grade, its subjects and units show again. */
    @Test
    public void catalogTabEmptiesForAGradeWithoutSubjects() {
        CatalogFragment catalog = (CatalogFragment) tab(open(), 4);
        ListView subjects = catalog.getView().findViewById(R.id.m_list_view);
        RecyclerView units = catalog.getView().findViewById(R.id.m_recycle_view);
        waitClock("小学's subjects, 语文's units", () -> shows(subjects, "英语") && shows(units, "第一单元 秋天的图画"));

        // Grade row 3, 大学, has no subjects, so both lists lose their earlier entries.
        chooseGrade(catalog, 3);
        waitClock("大学's no subjects", () -> !shows(subjects, "英语") && !shows(units, "第一单元 秋天的图画"));

        // Grade row 0 brings back 小学 with the same subject and units as at the start.
        chooseGrade(catalog, 0);
        waitClock("小学's subjects, 语文's units again", () -> shows(subjects, "英语") && shows(units, "第一单元 秋天的图画"));
    }

    /** 选择年级: the grade dialog's row, committed. */
    private void chooseGrade(CatalogFragment catalog, int row) {
        tap(catalog, R.id.m_choose_grade);
        // The grade picker is the latest dialog shown; a row is tapped, then the commit button
        // applies it.
        Dialog grades = ShadowDialog.getLatestDialog();
        tapRow(grades.findViewById(R.id.m_recycler_view), row);
        grades.findViewById(R.id.m_commit_btn).performClick();
    }

    /** 学习: the user's name and the studying, collected and viewed courses from the server; none collected shows so. */
    @Test
    public void studyTabShowsTheUserAndTheirCourses() {
        logIn("13800000001");
        MineFragment study = (MineFragment) tab(open(), 5);
        // 共学习过1门课程 counts the one studying course, 小学英语自然拼读.
        waitClock("the user and the studying course", () -> "Lily".equals(text(study, R.id.m_user_name))
                && "共学习过1门课程".equals(text(study, R.id.m_user_study_info)) && shows(study.getView(), "小学英语自然拼读"));
        TabLayout tabs = study.getView().findViewById(R.id.m_sliding_tabs);
        // Tab 1 holds collected courses and is empty for this user; tab 2 holds viewed courses.
        tabs.getTabAt(1).select();
        waitClock("no collected course", () -> shows(study.getView(), "还没有我收藏的课程"));
        tabs.getTabAt(2).select();
        waitClock("the viewed courses", () -> shows(study.getView(), "初中物理入门"));
    }
}
