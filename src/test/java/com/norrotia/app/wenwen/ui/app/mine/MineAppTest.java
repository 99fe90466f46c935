package com.norrotia.app.wenwen.ui.app.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotia.app.wenwen.support.AppTest;

/** What the personal-centre, payment and settings tests share: texts of rows, taps on list rows, action sheets. */
public abstract class MineAppTest extends AppTest {

    protected static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** A finger tap on the row at the position (lists watch touches, not clicks). */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        touch(list, list.getLayoutManager().findViewByPosition(position));
        idle();
    }

    /** The list of the action sheet shown last in the BottomSheetLayout. */
    protected static RecyclerView sheetList(ViewGroup bottomSheet) {
        return bottomSheet.getChildAt(bottomSheet.getChildCount() - 1).findViewById(com.norrotia.app.wenwen.R.id.m_recyclerview);
    }
}
