/*
 * UI tests of the bean and token record pages against the test server's state. Each test seeds or
 * clears history through server.state, opens a page, waits until its list adapter holds the
 * expected number of records, then reads row texts or the placeholder's visibility. The helper
 * rows reads the adapter's data. The helper row forces a layout pass so that row views exist to be
 * read.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.mine.account.MineAccountMoneyActivity;
import com.norrotia.app.wenwen.ui.app.mine.token.jilu.TokenJiLuActivity;

import org.junit.Test;

import backend.State;

public class RecordsTest extends AppTest {

    /**
     * Counts the adapter's data items, not the laid-out children, so it reports the loaded history
     * even before any row view exists; the cast expects the list to use a BaseQuickAdapter.
     */
    private static int rows(Activity screen) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(screen, R.id.m_recycler_view)).getAdapter()).getData().size();
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = view(screen, R.id.m_recycler_view);
        // Measures and lays out the list at a fixed 480×800 so the layout manager creates row
        // views; findViewByPosition then returns null for a position that has no row view, which
        // the last test relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** 充值记录 (from 我的闻豆) and the TOKEN records show the server's history, newest first. */
    @Test
    public void beanAndTokenRecordsComeFromTheServer() {
        State.User lily = logIn("13800000001");
        server.state.addBeans(lily, 50, "邀请奖励");
        server.state.addBeans(lily, -20, "购买单词书");
        server.state.addTokens(lily, 8, "充值赠送");
        MineAccountMoneyActivity account = start(MineAccountMoneyActivity.class, new Intent());
        click(account, R.id.wendou_record_list_btn);
        Activity beans = next();
        // Only the two addBeans calls belong on this page; the token record is kept apart, so
        // exactly 2 rows are expected.
        waitFor("the bean records", () -> rows(beans) == 2);
        // Newest first: the -20 purchase was added after the +50 reward, so it is row 0.
        assertEquals("购买单词书", text(row(beans, 0), R.id.m_title));
        assertEquals("-20闻豆", text(row(beans, 0), R.id.m_value));
        assertEquals("+50闻豆", text(row(beans, 1), R.id.m_value));
        assertEquals(View.GONE, view(beans, R.id.m_no_content_title).getVisibility());

        TokenJiLuActivity tokens = start(TokenJiLuActivity.class, new Intent());
        // Also waits for the page header to show 8, the amount of the single token record, so both
        // the list and the header have loaded.
        waitFor("the token records", () -> rows(tokens) == 1 && "8".equals(text(tokens, R.id.mine_token_num)));
        assertEquals("充值赠送", text(row(tokens, 0), R.id.m_title));
        assertEquals("+8", text(row(tokens, 0), R.id.m_value));
    }

    /** Without any history both pages show their placeholder. */
    @Test
    public void emptyHistoriesShowThePlaceholder() {
        logIn("13800000003");
        WenDouJiLuActivity beans = start(WenDouJiLuActivity.class, new Intent());
        waitFor("the bean placeholder", () -> view(beans, R.id.m_no_content_title).getVisibility() == View.VISIBLE);
        TokenJiLuActivity tokens = start(TokenJiLuActivity.class, new Intent());
        waitFor("the token placeholder", () -> view(tokens, R.id.m_no_content_title).getVisibility() == View.VISIBLE);
        // The sum is zero only when both lists are empty.
        assertEquals(0, rows(beans) + rows(tokens));
    }

    /** A refresh that finds the history gone shows the placeholder and no row of the old list. */
    @Test
    public void refreshOfAnEmptiedHistoryDropsTheOldRows() {
        State.User lily = logIn("13800000001");
        server.state.addTokens(lily, 8, "充值赠送");
        TokenJiLuActivity tokens = start(TokenJiLuActivity.class, new Intent());
        waitFor("the token record", () -> rows(tokens) == 1 && row(tokens, 0) != null);
        // Empties the server's history in place, then calls onRefresh on the activity directly
        // instead of through a swipe gesture.
        server.state.records("token", lily).clear();
        tokens.onRefresh();
        waitFor("the placeholder", () -> view(tokens, R.id.m_no_content_title).getVisibility() == View.VISIBLE);
        // Null means no laid-out view holds position 0 after the refresh, so the old row is gone
        // and not just hidden behind the placeholder.
        assertNull(row(tokens, 0));
    }
}
