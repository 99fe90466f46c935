/*
 * Exercises the dictionary search screen: typing a query and pressing the keyboard's search key,
 * opening a result's meaning card and then its detail page, adding the word to the walkman, paging
 * through results, and the lookup history. The search adapter's data keeps the history row at
 * index 0 and the results from index 1 on, so search reads results from index 1 and history reads
 * item 0's mHistoryDatas. Lists take taps through touch, so tap scrolls, forces a measure and
 * layout to bind the row, then touches it. Each test logs in its own user, so the histories and
 * walkmans checked stay separate.
 */
package com.norrotia.app.wenwen.ui.app.ego.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.ego.word.detail.EgoWordDetailActivity;
import com.norrotia.app.wenwen.ui.app.ego.word.meaning.EgoWordMeaningActivity;
import com.norrotia.app.wenwen.ui.app.ego.word.search.adapter.WordSearchItem;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** J16: the dictionary — search, history, the meaning card, the detail page, adding to the walkman. */
public class WordSearchTest extends AppTest {
    private Activity openSearch(String mobile) {
        logIn(mobile);
        Routers.open(app, ROUTER_CODE.EGO_WORD_SEARCH.code);
        return next();
    }

    /** Types the text and presses the keyboard's search key; answers the first rows of the results. */
    private static List<String> search(Activity a, String text, int rows) {
        // Waits for more than rows items and a word on item 1. With rows 2 that needs at least
        // three items, item 0 being the history row.
        TextView box = view(a, R.id.m_search_text);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        waitFor("the results", () -> adapter(a).getData().size() > rows && adapter(a).getData().get(1).mWordDTO != null);
        List<String> names = new ArrayList<>();
        // subList(1, rows + 1) skips the history row: with rows 2 it takes items 1 and 2.
        for (WordSearchItem item : adapter(a).getData().subList(1, rows + 1)) {
            names.add(item.mWordDTO.getName());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<WordSearchItem, ?> adapter(Activity a) {
        // An unchecked cast; it holds only while the list's adapter is a BaseQuickAdapter of
        // WordSearchItem.
        return (BaseQuickAdapter<WordSearchItem, ?>) ((RecyclerView) view(a, R.id.m_recycler_view)).getAdapter();
    }

    /** Taps a row of the list the way a finger would. */
    private static void tap(RecyclerView list, int position) {
        // scrollToPosition only asks for a layout. Measuring at the list's current size and laying
        // it out now binds the row, so findViewHolderForAdapterPosition returns a holder and not
        // null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        touch(list, list.findViewHolderForAdapterPosition(position).itemView);
        idle();
    }

    /** The words of the history row, newest first, once they are in. */
    private static List<String> history(Activity a, int size) {
        // The history arrives after the lookup, so this waits for the exact size expected and not
        // just any history.
        waitFor("the history", () -> adapter(a).getData().get(0).mHistoryDatas != null
                && adapter(a).getData().get(0).mHistoryDatas.size() == size);
        List<String> names = new ArrayList<>();
        for (WordDTO w : adapter(a).getData().get(0).mHistoryDatas) {
            names.add(w.getName());
        }
        return names;
    }

    @Test
    public void searchOpensTheMeaningCardTheDetailAndAddsToTheWalkman() {
        Activity a = openSearch("13900001601");
        // The spaces around "ap" are dropped before the search; apple and grape are the first two
        // results.
        assertEquals("[apple, grape]", search(a, " ap ", 2).toString());
        // Position 1 is the first result, apple, because position 0 is the history row.
        tap(view(a, R.id.m_recycler_view), 1);
        Activity card = next();
        assertTrue(card instanceof EgoWordMeaningActivity);
        // Opening a word's card adds it to the history.
        assertEquals("[apple]", history(a, 1).toString());
        assertTrue(text(card, R.id.m_uk_text).contains("æp"));
        assertTrue(text(card, R.id.m_paraphrase_text).contains("苹果"));

        click(card, R.id.m_add_to_walkman);
        waitFor("the word added", () -> "单词已添加到随身听中".equals(alert(card)));
        // Once the word is added, the add button is hidden so it cannot be added twice.
        assertEquals(View.GONE, view(card, R.id.m_add_to_walkman).getVisibility());
        // w6 is the id the server lists for the added word.
        assertEquals("w6", walkmanFirstWord());

        click(card, R.id.m_dancixiangjie_btn);
        Activity detail = next();
        assertTrue(detail instanceof EgoWordDetailActivity);
        assertTrue(text(detail, R.id.m_uk_text).contains("æp"));
        assertTrue(text(detail, R.id.m_paraphrase).contains("苹果"));
        assertTrue(text(detail, R.id.m_variant).contains("apples"));
        assertTrue(text(detail, R.id.m_diglossia).contains("I eat an apple every day."));
        assertTrue(text(detail, R.id.m_diglossia).contains("我每天吃一个苹果。"));
    }

    /** The one word of the user's walkman on the server. */
    private String walkmanFirstWord() {
        JsonObject page = askJson(token(), "wordUserInfo/walkman/listWord", "{}").getAsJsonObject("data");
        // Asserting a total of 1 makes a second word in the walkman fail the test rather than be
        // ignored.
        assertEquals(1, page.get("total").getAsInt());
        return page.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Blank queries are refused; pages of 20 load on scrolling until one comes short; history keeps the last 10. */
    @Test
    public void blankQueryPagingAndHistory() {
        Activity a = openSearch("13900001602");
        TextView box = view(a, R.id.m_search_text);
        // Blank text is refused before any request, with the alert checked below.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("查询内容不能为空", alert(a));

        // The first page holds 20 results.
        assertEquals(20, search(a, "e", 20).size());
        RecyclerView list = view(a, R.id.m_recycler_view);
        // Each scroll to the end asks for the next page: 20 becomes 40, then a short page of 4
        // makes 44. The data size is rows plus the history row.
        for (int rows : new int[]{40, 44}) {
            list.scrollToPosition(adapter(a).getItemCount() - 1);
            waitFor(rows + " rows", () -> adapter(a).getData().size() == rows + 1);
        }
        // A page shorter than 20 ends paging; scrolling again loads nothing, so the data stays at
        // 45, which is 44 results and the history row.
        list.scrollToPosition(adapter(a).getItemCount() - 1);
        idle();
        assertEquals(45, adapter(a).getData().size());

        // eleven words looked up: the ten newest stay, the newest first; looking one up again brings it to the top
        List<String> looked = search(a, "e", 11);
        for (int i = 0; i < 11; i++) {
            tap(list, i + 1);
            next().finish();
            // The history grows by one per lookup until it stops at 10: min(11, 10) after the
            // eleventh.
            history(a, Math.min(i + 1, 10));
            idle();
        }
        List<String> newest = new ArrayList<>();
        // Of looked[0] to looked[10], the ten newest first are looked[10] down to looked[1];
        // looked[0] is the one dropped.
        for (int i = 10; i > 0; i--) {
            newest.add(looked.get(i));
        }
        assertEquals(newest, history(a, 10));
        // Position 5 is looked[4], already in the history, which moves it to the top.
        tap(list, 5);
        next().finish();
        waitFor("the word again on top", () -> history(a, 10).get(0).equals(looked.get(4)));
    }
}
