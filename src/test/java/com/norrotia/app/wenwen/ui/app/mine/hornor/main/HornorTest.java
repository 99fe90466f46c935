/*
 * Logs in, opens the honor screen and waits for its list to fill from the server with a header and
 * six levels. It then lays the list out by hand and reads the first and last level rows.
 */
package com.norrotia.app.wenwen.ui.app.mine.hornor.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;

import org.junit.Test;

public class HornorTest extends AppTest {

    /** 荣誉: the header, then each honor level and the points it takes, from the server. */
    @Test
    public void honorLevelsListTheServersTiers() {
        logIn("13800000001");
        HornorMainActivity honor = start(HornorMainActivity.class, new Intent());
        RecyclerView levels = view(honor, R.id.m_recycler_view);
        // Seven items are the header plus six levels, so the level rows sit at positions 1 to 6.
        waitFor("the levels", () -> levels.getAdapter().getItemCount() == 7);
        assertEquals("0", text(honor, R.id.m_hornor_value));
        // The list is measured and laid out by hand at 480 by 2000 so every row gets a view;
        // findViewByPosition returns null for a row that has not been laid out.
        levels.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        levels.layout(0, 0, 480, 2000);
        View first = levels.getLayoutManager().findViewByPosition(1);
        assertEquals("Lv.1", text(first, R.id.m_title));
        assertEquals("50", text(first, R.id.m_value));
        View last = levels.getLayoutManager().findViewByPosition(6);
        assertEquals("Lv.6", text(last, R.id.m_title));
        assertEquals("2000", text(last, R.id.m_value));
    }
}
