/*
 * Checks the ranking screen's fixed content and its two toggle groups. It then checks the
 * share-success page, first as opened from the 我的 page's red-packet button with no extras and then
 * as started again with reward extras.
 */
package com.norrotia.app.wenwen.ui.app.mine.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.mine.main.MineMainActivity;
import com.norrotia.app.wenwen.ui.app.mine.share.succed.ShareSuccedActivity;

import org.junit.Test;

public class RankingAndShareTest extends AppTest {

    /** The ranking page shows its fixed rows; the toggles switch; 红包 opens the share-success page without a reward. */
    @Test
    public void rankingAndShareSuccessPagesShowWhatTheyHold() {
        logIn("13800000001");
        MineRankingActivity ranking = start(MineRankingActivity.class, new Intent());
        // The rank label and the eight rows are fixed content, not values read from the server.
        assertEquals("我当前排行：66", text(ranking, R.id.mine_ranking_value));
        assertEquals(8, ((RecyclerView) view(ranking, R.id.mine_ranking_list)).getAdapter().getItemCount());
        click(ranking, R.id.mine_ranking_school_btn);
        assertTrue(ranking.schoolRankingBtn.isEnabled());
        assertFalse(ranking.classRankingBtn.isEnabled());
        // Each current-type field holds the id of the button last tapped in its group.
        assertEquals(R.id.mine_ranking_school_btn, ranking.currentRangRankingType);
        click(ranking, R.id.mine_ranking_week_btn);
        assertEquals(R.id.mine_ranking_week_btn, ranking.currentTiemRankingType);

        MineMainActivity mine = start(MineMainActivity.class, new Intent());
        click(mine, R.id.m_red_packet_btn);
        ShareSuccedActivity share = (ShareSuccedActivity) next();
        // Without rewardNum and rewardType extras, the value label stays empty.
        assertEquals("", text(share, R.id.m_value));
        // Both extras are strings, and the page shows them as given.
        Intent rewarded = new Intent(app, ShareSuccedActivity.class).putExtra("rewardNum", "5").putExtra("rewardType", "积分");
        ShareSuccedActivity reward = start(ShareSuccedActivity.class, rewarded);
        assertEquals("5", text(reward, R.id.m_value));
        assertEquals("积分", text(reward, R.id.m_value_type));
    }
}
