package com.norrotia.app.wenwen.ui.app.ego.beidanci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.word.WordHelperUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.SwipeCardView;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.adapter.CardPagerAdapter;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.ChuanGuanContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan2.Guan2ItemEntity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan3.Guan3ItemEntity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passbook.EgoPassBookActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passsection.EgoPassSectionActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.EgoSettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J12 section map, J13 passing a section, J14 the result pages, J15 越背越薄 flash cards (a tab of the same screen). */
public class BeiDanciTest extends AppTest {
    private void logInWithBook(String mobile, String bookId) {
        logIn(mobile);
        ask("wordUserInfo/statistic/saveBookInfo", "{\"bookId\":\"" + bookId + "\"}");
    }

    /** A request to the server as the logged-in user; answers the envelope's data. */
    private JsonElement ask(String route, String body) {
        return askJson(token(), route, body).get("data");
    }

    private Activity openMap() {
        Routers.open(app, ROUTER_CODE.EGO_BEIDANCI_MAIN.code + "?bookName=人教版七年级上册&mTab=0&mTitle=记忆闯关");
        Activity map = next();
        advance(1000);
        return map;
    }

    /** Opens section 1 of book b1 the way the section map does, with the assist spellings the EGO home loads. */
    private ChuanGuanContentActivity openSection(String no) {
        WordHelperUtil.init();
        waitFor("the assist spellings", () -> GreenDaoUtil.getInstance().getWordSpellDTODao().count() > 0);
        Intent intent = new Intent(app, ChuanGuanContentActivity.class);
        intent.putExtra("M_SECTION_ID", "b1-" + no);
        intent.putExtra("M_SECTION_INDEX", no);
        intent.putExtra("M_CIKU_ID", "b1");
        return start(ChuanGuanContentActivity.class, intent);
    }

    private static View fragmentView(Activity a, String tag) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps the item at the position of a list the way a finger would (the rounds drop taps closer than 200 ms). */
    private static void tap(RecyclerView list, int position) {
        realWait(210);
        list.scrollToPosition(position);
        relayout(list);
        touch(list, list.findViewHolderForAdapterPosition(position).itemView);
        idle();
    }

    /** The position of a free tile (type 3) with this title, or when wrong of one whose title is no part of it. */
    private static int tile(List<?> tiles, String title, boolean wrong) {
        for (int i = 0; i < tiles.size(); i++) {
            Object t = tiles.get(i);
            String tt = t instanceof Guan2ItemEntity ? ((Guan2ItemEntity) t).title : ((Guan3ItemEntity) t).title;
            int type = t instanceof Guan2ItemEntity ? ((Guan2ItemEntity) t).itemType : ((Guan3ItemEntity) t).itemType;
            if (type == 3 && (wrong ? !title.contains(tt) : title.equals(tt))) {
                return i;
            }
        }
        throw new AssertionError("no tile " + title + " in " + tiles);
    }

    /**
     * Plays the three rounds of the open section: swipes every card; in round 2 word wrong2 first gets a wrong tile,
     * in round 3 word wrong3 a wrong spelling, before each word is spelt right. Answers the result page's intent.
     */
    private Intent play(ChuanGuanContentActivity a, int wrong2, int wrong3) {
        JsonArray words = ask("wordUserInfo/section/listWord", "{\"section\":\"1\"}").getAsJsonArray();
        SwipeCardView cards = view(a, R.id.m_swip_cards_view);
        waitFor("the word cards", () -> !cards.getViewList().isEmpty());
        for (int i = 0; i < words.size(); i++) {
            // the user looks at each word before swiping it away
            waitFor("word " + i, () -> {
                advance(100);
                return !cards.getViewList().isEmpty() && lettersShown(cards.getViewList().get(0));
            });
            cards.slideCardOut(SwipeCardView.SlideType.LEFT);
            advance(400);
        }
        advance(600);
        for (int round = 2; round <= 3; round++) {
            View f = fragmentView(a, round == 2 ? "GuanQia2Fragment" : "GuanQia3Fragment");
            RecyclerView grid = f.findViewById(R.id.m_item_recyclerview);
            BaseQuickAdapter<?, ?> result = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.findViewById(R.id.m_result_recyclerview)).getAdapter();
            for (int w = 0; w < words.size(); w++) {
                JsonObject word = words.get(w).getAsJsonObject();
                String name = word.get("name").getAsString();
                List<String> pieces = round == 2 ? Arrays.asList(word.get("spell").getAsString().split("#"))
                        : Arrays.asList(name.split(""));
                waitFor("word " + name, () -> result.getData().size() == pieces.size()
                        && ((TextView) f.findViewById(R.id.m_paraphrase_text)).getText().length() > 0
                        && tilesHold(grid, pieces));
                advance(300);
                if (w == (round == 2 ? wrong2 : wrong3)) {
                    tap(grid, tile(adapter(grid).getData(), name, true));
                    for (int p = 1; round == 3 && p < pieces.size(); p++) {
                        tap(grid, tile(adapter(grid).getData(), pieces.get(p), false));
                    }
                    advance(1000);
                    waitFor("the board reset", () -> tilesHold(grid, pieces));
                }
                for (String piece : pieces) {
                    tap(grid, tile(adapter(grid).getData(), piece, false));
                }
                advance(900);
            }
        }
        Intent started = nextIntent();
        assertTrue(a.isFinishing());
        return started;
    }

    private static boolean lettersShown(View card) {
        View letters = card.findViewById(R.id.default_view_layout).getVisibility() == View.GONE
                ? card.findViewById(R.id.photo_view_layout) : card.findViewById(R.id.default_view_layout);
        return ((ViewGroup) letters.findViewById(R.id.m_letter_layout)).getChildCount() > 0;
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static void relayout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** True when every piece lies free on the board. */
    private static boolean tilesHold(RecyclerView grid, List<String> pieces) {
        try {
            for (String piece : pieces) {
                tile(adapter(grid).getData(), piece, false);
            }
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** J13: the section's words from the server through the three rounds; round 2 checks each tile, round 3 the word. */
    @Test
    public void passingASectionSavesItsStarsAndOpensTheResultPage() {
        logInWithBook("13900001301", "b1");
        Intent result = play(openSection("1"), 0, 1);
        // two errors in 2 x 5 chances: two stars, saved on the server, the next section opened
        assertEquals(EgoPassSectionActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2", result.getStringExtra("star"));
        assertEquals("b1-2", result.getStringExtra("M_NEXT_SECTION_ID"));
        JsonObject card = ask("wordUserInfo/section/listSection", "{\"section\":\"1\",\"limit\":1}")
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, card.get("star").getAsInt());
        assertEquals(5, server.state.userByMobile("13900001301").intField("wordNum"));
    }

    /**
     * The stars a section earns: errors count once per word and round over rounds 2 and 3 (of 2 x 5 chances), detail
     * look-ups likewise; no error gives 3 (2 after more than 2 look-ups, 1 after more than 5), a right rate over
     * one half gives 2 (1 after more than 5 look-ups), else 1.
     */
    @Test
    public void starsFollowErrorsAndLookUps() {
        logInWithBook("13900001302", "b1");
        String[][] cases = {
                // errors "round:word", look-ups "round:word" -> star
                {"", "2:0 2:0 3:0 2:1", "2"},
                {"", "2:0 2:1 3:0 3:1 3:2", "2"},
                {"", "2:0 2:1 2:2 3:0 3:1 3:2", "1"},
                {"2:0 2:0 2:1 3:0 3:1", "", "2"},
                {"2:0 2:1 3:0 3:1", "2:0 2:1 2:2 3:0 3:1", "2"},
                {"2:0 2:1 3:0 3:1", "2:0 2:1 2:2 3:0 3:1 3:2", "1"},
                {"2:0 2:1 2:2 3:0 3:1", "", "1"},
        };
        for (String[] c : cases) {
            assertEquals(Arrays.toString(c), c[2], finish(openSection("1"), c[0], c[1]).getStringExtra("star"));
        }
    }

    /** J13: the minutes a section took go on to the result page, counted from 1 and one more each minute. */
    @Test
    public void theResultPageGetsTheMinutesTheSectionTook() {
        logInWithBook("13900001305", "b1");
        ChuanGuanContentActivity a = openSection("1");
        advance(3 * 60_000);
        assertEquals(4, finish(a, "", "").getIntExtra("M_SECTION_COST_TIME", 0));
    }

    /**
     * Takes the open section through its rounds the short way (the rounds' own play is in
     * passingASectionSavesItsStarsAndOpensTheResultPage), recording errors and look-ups ("round:word") as the
     * rounds do; answers the result page's intent.
     */
    private Intent finish(ChuanGuanContentActivity a, String errors, String lookUps) {
        SwipeCardView cards = view(a, R.id.m_swip_cards_view);
        waitFor("round 1", () -> {
            advance(100);
            return !cards.getViewList().isEmpty() && lettersShown(cards.getViewList().get(0));
        });
        for (int round = 2; round <= 3; round++) {
            if (round == 2) {
                a.gotoGuanQia2();
            } else {
                a.gotoGuanQia3();
            }
            View f = fragmentView(a, "GuanQia" + round + "Fragment");
            waitFor("round " + round, () -> ((TextView) f.findViewById(R.id.m_paraphrase_text)).getText().length() > 0);
            for (String e : errors.split(" ")) {
                if (e.startsWith(round + ":")) {
                    a.addErrorWord(word(e));
                }
            }
            for (String l : lookUps.split(" ")) {
                if (l.startsWith(round + ":")) {
                    a.addUsedDetailMap(word(l));
                }
            }
        }
        a.finishQuanQia();
        return nextIntent();
    }

    private static WordDTO word(String roundWord) {
        return new Gson().fromJson("{\"name\":\"" + new String[]{"red", "blue", "green", "yellow", "orange"}[roundWord.charAt(2) - '0'] + "\"}", WordDTO.class);
    }

    /** J14: the section and book result pages, adding the section's words to the walkman, on to the next section. */
    @Test
    public void resultPagesShowStarsAndAddWordsToTheWalkman() {
        logInWithBook("13900001401", "b1");
        Intent passed = finish(openSection("1"), "", "");
        Activity page = start(EgoPassSectionActivity.class, passed);
        assertEquals("恭喜你通过第1关", ((TextView) view(page, R.id.m_cur_section_info)).getText().toString());
        assertEquals("123", stars(page.getWindow().getDecorView()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the reward: points for 3 stars
        assertEquals(3, server.state.userByMobile("13900001401").intField("scoreNum"));
        ShadowDialog.getLatestDialog().dismiss();

        click(page, R.id.m_word_list_btn);
        Dialog list = ShadowDialog.getLatestDialog();
        ((CheckBox) list.findViewById(R.id.m_choose_all_btn)).performClick();
        list.findViewById(R.id.m_commit_btn).performClick();
        waitFor("the words added", () -> "添加单词到随身听成功".equals(alert(page)));
        assertTrue(!list.isShowing());
        JsonArray walkman = ask("wordUserInfo/walkman/listWord", "{\"pageBegin\":0,\"pageLimit\":50}").getAsJsonObject().getAsJsonArray("data");
        assertEquals(5, walkman.size());
        assertEquals("b1-w1", walkman.get(0).getAsJsonObject().get("wordBookId").getAsString());

        click(page, R.id.m_to_next_section);
        Activity next = next();
        assertTrue(page.isFinishing());
        assertEquals("b1-2", next.getIntent().getStringExtra("M_SECTION_ID"));
        // the last section of the book: the book page, with two stars
        Intent done = finish((ChuanGuanContentActivity) next, "2:0 3:1", "");
        Activity book = start(EgoPassBookActivity.class, done);
        assertEquals("12.", stars(book.getWindow().getDecorView()));
        click(book, R.id.m_set_ciku_btn);
        assertEquals(EgoSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(book.isFinishing());
    }

    /** J13: leaving the section right after a word of round 2 is spelt right, before the next word comes, is quiet. */
    @Test
    public void leavingRightAfterARightWordIsQuiet() {
        logInWithBook("13900001304", "b1");
        WordHelperUtil.init();
        waitFor("the assist spellings", () -> GreenDaoUtil.getInstance().getWordSpellDTODao().count() > 0);
        Intent intent = new Intent(app, ChuanGuanContentActivity.class);
        intent.putExtra("M_SECTION_ID", "b1-1");
        intent.putExtra("M_SECTION_INDEX", "1");
        intent.putExtra("M_CIKU_ID", "b1");
        ActivityController<ChuanGuanContentActivity> section = Robolectric.buildActivity(ChuanGuanContentActivity.class, intent).setup();
        ChuanGuanContentActivity a = section.get();
        SwipeCardView cards = view(a, R.id.m_swip_cards_view);
        waitFor("round 1", () -> {
            advance(100);
            return !cards.getViewList().isEmpty() && lettersShown(cards.getViewList().get(0));
        });
        a.gotoGuanQia2();
        View f = fragmentView(a, "GuanQia2Fragment");
        RecyclerView grid = f.findViewById(R.id.m_item_recyclerview);
        JsonObject word = ask("wordUserInfo/section/listWord", "{\"section\":\"1\"}").getAsJsonArray().get(0).getAsJsonObject();
        List<String> pieces = Arrays.asList(word.get("spell").getAsString().split("#"));
        waitFor("the first word", () -> tilesHold(grid, pieces));
        for (String piece : pieces) {
            tap(grid, tile(adapter(grid).getData(), piece, false));
        }
        a.finish();
        section.pause().stop().destroy();
        advance(900); // the next word was due 800 ms after the right answer
        assertTrue(a.isDestroyed());
    }

    /** J14: the words missed in the section come checked in the result page's word list; 确定 adds them to the walkman. */
    @Test
    public void missedWordsComeCheckedForTheWalkman() {
        logInWithBook("13900001402", "b1");
        Intent passed = finish(openSection("1"), "", "");
        // the section's first word missed, recorded as the rounds record it: the word itself
        ArrayList<WordDTO> words = passed.getParcelableArrayListExtra("M_SECTION_WORD_LIST");
        passed.putParcelableArrayListExtra("M_SECTION_ERROR_WORD_LIST", new ArrayList<>(words.subList(0, 1)));
        Activity page = start(EgoPassSectionActivity.class, passed);
        ShadowDialog.getLatestDialog().dismiss();
        click(page, R.id.m_word_list_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn).performClick();
        waitFor("the word added", () -> "添加单词到随身听成功".equals(alert(page)));
        JsonArray walkman = ask("wordUserInfo/walkman/listWord", "{\"pageBegin\":0,\"pageLimit\":50}").getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, walkman.size());
        assertEquals(words.get(0).wordBookId, walkman.get(0).getAsJsonObject().get("wordBookId").getAsString());
    }

    /** Opens the 越背越薄 tab the way the EGO home does; answers the screen once its cards are up. */
    private Activity openFlashCards(String extra) {
        Routers.open(app, ROUTER_CODE.EGO_BEIDANCI_MAIN.code + "?bookName=x&mTab=1&mTitle=越背越薄" + extra);
        Activity a = next();
        advance(600);
        waitFor("the count", () -> ((TextView) view(a, R.id.m_shengyu_danci_shu)).getText().length() > 0);
        advance(1200);
        return a;
    }

    /**
     * Taps a flash-card button once the card on top shows its letters (a worker thread builds them and sets the word a
     * tap acts on); the screen ignores taps closer than 200 ms (by the wall clock).
     */
    private static void press(Activity a, int id) {
        SwipeCardView cards = view(a, R.id.m_swip_cards_view);
        waitClock("the card", () -> !cards.getViewList().isEmpty() && lettersShown(cards.getViewList().get(0)));
        realWait(210);
        click(a, id);
        advance(400);
    }

    /** The dialog showing this message, once the app shows it. */
    private static Dialog dialogShowing(String message) {
        Dialog[] found = new Dialog[1];
        waitFor(message, () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && shows(d.getWindow().getDecorView(), message)).findFirst().orElse(null)) != null);
        return found[0];
    }

    private static String left(Activity a) {
        return ((TextView) a.findViewById(R.id.m_shengyu_danci_shu)).getText().toString();
    }

    private JsonObject memory() {
        return ask("wordUserInfo/memory/listWord", "{\"pageBegin\":0,\"pageLimit\":20}").getAsJsonObject();
    }

    /** J15: 认识 takes the word out on the server, 不认识 puts it in the walkman, 一键重背 starts over. */
    @Test
    public void flashCardsKnowDontKnowAndStartOver() {
        logInWithBook("13900001501", "b1");
        Activity a = openFlashCards("");
        assertEquals("10", left(a));
        press(a, R.id.m_renshi_btn);
        assertEquals("单词已从越背越薄中去掉", alert(a));
        assertEquals("9", left(a));
        waitFor("the word saved", () -> memory().get("total").getAsInt() == 9);
        assertEquals("w2", memory().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());
        press(a, R.id.m_burenshi_btn);
        assertEquals("单词已添加到随身听中", alert(a));
        waitFor("the walkman word", () -> ask("wordUserInfo/walkman/listWord", "{}").getAsJsonObject().get("total").getAsInt() == 1);
        assertEquals("一键重背", text(a, R.id.m_yijian_btn));
        press(a, R.id.m_yijian_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要全部重新背一次吗", ((TextView) confirm.findViewById(R.id.m_msg)).getText().toString());
        confirm.findViewById(R.id.m_commit_btn_layout).performClick();
        waitFor("the count back", () -> "10".equals(left(a)));
        assertEquals(10, memory().get("total").getAsInt());
    }

    /**
     * The next page starts after the words seen less those known ((page-1) x 10 - known); nothing left (all known,
     * or no book) offers a new book or another go; homework mode ends with "你已经背诵完全部单词了".
     */
    @Test
    public void flashCardPagingAndTheEnd() {
        logInWithBook("13900001502", "b3");
        Activity a = openFlashCards("");
        assertEquals("15", left(a));
        for (int i = 0; i < 10; i++) {
            press(a, i < 2 ? R.id.m_renshi_btn : R.id.m_mohu_btn);
            if (i == 1) { // the next page starts from what the server holds
                waitFor("the known words saved", () -> memory().get("total").getAsInt() == 13);
            }
        }
        assertEquals("13", left(a));
        SwipeCardView cards = view(a, R.id.m_swip_cards_view);
        String w31 = memory().getAsJsonArray("data").get(8).getAsJsonObject().get("meaning").getAsString();
        waitFor("page 2 from the 9th word left", () -> {
            advance(100);
            String shown = ((TextView) cards.getViewList().get(0).findViewById(R.id.m_paraphrase_text)).getText().toString();
            return w31.equals(shown);
        });

        // all known: nothing left; 重新背一次 starts over
        logInWithBook("13900001503", "b1");
        for (int i = 1; i < 10; i++) {
            ask("wordUserInfo/memory/save", "{\"wordId\":\"w" + i + "\"}");
        }
        Activity b = openFlashCards("");
        assertEquals("1", left(b));
        press(b, R.id.m_renshi_btn);
        dialogShowing("已经没有单词了").findViewById(R.id.m_cancel_btn_layout).performClick();
        waitFor("a new go", () -> "10".equals(left(b)));

        // no book: 设置新教材 opens the book settings
        WenWenApplication.currentUser().token = server.state.logIn(server.state.userFor("13900001504"));
        Activity c = openFlashCards("");
        dialogShowing("已经没有单词了").findViewById(R.id.m_commit_btn_layout).performClick();
        assertEquals(EgoSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing());

        // homework: knowing every word ends it
        WenWenApplication.currentUser().token = server.state.logIn(server.state.userByMobile("13800000002"));
        Activity h = openFlashCards("&M_YUE_BAO_TYPE=2&HOME_WORK_ID=101");
        assertEquals("5", left(h));
        for (int i = 0; i < 5; i++) {
            press(h, R.id.m_renshi_btn);
        }
        dialogShowing("你已经背诵完全部单词了");
        assertEquals(true, SPUtil.get("SP_KEY_YUEBAO_HOMEWORK_FINISHED-101", false));
    }

    /** A section without words: "获取单词列表为空"; 重试 asks again, 返回 leaves. */
    @Test
    public void emptySectionOffersRetryOrBack() {
        logInWithBook("13900001303", "b1");
        Intent intent = new Intent(app, ChuanGuanContentActivity.class);
        intent.putExtra("M_SECTION_ID", "b1-9");
        intent.putExtra("M_SECTION_INDEX", "9");
        ChuanGuanContentActivity a = start(ChuanGuanContentActivity.class, intent);
        waitFor("the empty message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("获取单词列表为空", ((TextView) dialog.findViewById(R.id.m_msg)).getText().toString());
        dialog.findViewById(R.id.m_commit_btn_layout).performClick();
        waitFor("the second message", () -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(!a.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.m_cancel_btn_layout).performClick();
        assertTrue(a.isFinishing());
    }

    /** The lit stars of a card: "123" for three, "12." for two. */
    private static String stars(View card) {
        StringBuilder lit = new StringBuilder();
        int[] ids = {R.id.m_star1, R.id.m_star2, R.id.m_star3};
        for (int i = 0; i < 3; i++) {
            lit.append(card.findViewById(ids[i]).getVisibility() == View.VISIBLE ? String.valueOf(i + 1) : ".");
        }
        return lit.toString().replaceAll("^\\.+$", "");
    }

    /** J12: the book's sections up to the current one, with the stars from the server; 开始闯关 opens the latest. */
    @Test
    public void sectionMapShowsPassedSectionsWithStarsAndOpensTheLatest() {
        logInWithBook("13900001201", "b3");
        ask("wordUserInfo/section/pass", "{\"sectionId\":\"b3-1\",\"wordNum\":5,\"star\":3}");
        ask("wordUserInfo/section/pass", "{\"sectionId\":\"b3-2\",\"wordNum\":5,\"star\":2}");
        Activity map = openMap();
        ViewPager pager = view(map, R.id.m_view_pager);
        waitFor("the cards", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        idle();
        assertEquals(2, pager.getCurrentItem());
        CardPagerAdapter cards = (CardPagerAdapter) pager.getAdapter();
        waitFor("the stars of section 2", () -> stars(cards.getCardViewAt(1)).equals("12."));
        assertEquals("", stars(cards.getCardViewAt(2)));
        assertEquals("第3关", ((TextView) cards.getCardViewAt(2).findViewById(R.id.m_section_name)).getText().toString());
        assertEquals("共3关", ((TextView) cards.getCardViewAt(2).findViewById(R.id.m_total_guanqia)).getText().toString());
        pager.setCurrentItem(0, false);
        waitFor("the stars of section 1", () -> stars(cards.getCardViewAt(0)).equals("123"));
        pager.setCurrentItem(2, false);
        idle();
        click(map, R.id.m_begin_cg_btn);
        Activity section = next();
        assertTrue(section instanceof ChuanGuanContentActivity);
        assertEquals("b3-3", section.getIntent().getStringExtra("M_SECTION_ID"));
        assertEquals("3", section.getIntent().getStringExtra("M_SECTION_INDEX"));
    }
}
