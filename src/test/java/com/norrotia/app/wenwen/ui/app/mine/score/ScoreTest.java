/*
 * Seeds a user's point history on the server, then checks the points screen's balance, the paged
 * history list and the ways-to-earn list opened from that screen. The row helper scrolls to a
 * position and lays the list out by hand, so that position has a bound view before its text is
 * read.
 */
package com.norrotia.app.wenwen.ui.app.mine.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.mine.score.huoqufangshi.ScoreHuoQuFangShiActivity;
import com.norrotia.app.wenwen.ui.app.mine.score.record.ScoreJiLuActivity;

import org.junit.Test;

import backend.State;

public class ScoreTest extends AppTest {

    /** The text of a list row's view (the row laid out first). */
    private static String row(RecyclerView list, int position, int id) {
        // The measure and layout after the scroll bind the row's view, so that findViewByPosition
        // can return it.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return text(list.getLayoutManager().findViewByPosition(position), id);
    }

    /** 积分: the balance, the history newest first in pages of 20, and the ways to earn points. */
    @Test
    public void pointsShowBalanceHistoryAndWaysToEarn() {
        State.User lily = logIn("13800000001");
        for (int i = 1; i <= 10; i++) {
            server.state.addScore(lily, i, "单词闯关");
        }
        // The ten gains of 1 to 10 add 55 and the exchange takes 30, so the balance of 120 becomes
        // 145.
        server.state.addScore(lily, -30, "兑换教材");
        ScoreMainActivity score = start(ScoreMainActivity.class, new Intent());
        waitFor("the balance", () -> "145".equals(text(score, R.id.m_score_value)));

        click(score, R.id.m_score_record_btn);
        Activity history = next();
        assertTrue(history instanceof ScoreJiLuActivity);
        RecyclerView records = view(history, R.id.m_recycler_view);
        waitFor("the first page", () -> records.getAdapter().getItemCount() >= 20);
        // The list is newest first: the -30 exchange, added last, is row 0, and the +10 gain is
        // row 1.
        assertEquals("兑换教材", row(records, 0, R.id.m_title));
        assertEquals("-30", row(records, 0, R.id.m_value));
        assertEquals("+10", row(records, 1, R.id.m_value));
        // scrolling to the end of the first page loads the rest (26 records in all)
        row(records, 19, R.id.m_value);
        // The 11 added records plus the earlier ones make 26, so the second page brings 6 more
        // after the first 20.
        waitFor("the second page", () -> records.getAdapter().getItemCount() >= 26);
        assertEquals("+5", row(records, 25, R.id.m_value));
        assertEquals("2024-03-01 08:02", row(records, 25, R.id.m_time));

        click(score, R.id.m_score_huoqu_btn);
        Activity ways = next();
        assertTrue(ways instanceof ScoreHuoQuFangShiActivity);
        RecyclerView methods = view(ways, R.id.m_recycler_view);
        waitFor("the ways to earn", () -> methods.getAdapter().getItemCount() == 6);
        // Each index label carries a trailing 、.
        assertEquals("1、", row(methods, 0, R.id.m_index));
        assertEquals("每日签到", row(methods, 0, R.id.m_name));
        assertEquals("邀请好友", row(methods, 5, R.id.m_name));
    }
}
