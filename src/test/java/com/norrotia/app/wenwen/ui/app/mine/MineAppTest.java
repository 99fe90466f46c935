package com.norrotia.app.wenwen.ui.app.mine;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.support.AppTest;

import backend.State;

/** What the personal-centre, payment and settings tests share: a logged-in user, the message bar, taps on list rows. */
public abstract class MineAppTest extends AppTest {

    /** Logs the user in the short way and keeps the profile as the app stores it after a log-in. */
    protected State.User logIn(String mobile) {
        State.User user = server.state.userFor(mobile);
        server.state.logIn(user);
        UserBean bean = new Gson().fromJson(user.profile, UserBean.class);
        WenWenApplication.setCurrentUser(bean);
        UserBeanUtil.putUserBean(bean);
        Api.setLogin(true);
        return user;
    }

    /** The text of the app's top message bar (showMsg), or null when none shows. */
    protected static String alert(Activity activity) {
        ViewGroup bar = activity.getWindow().getDecorView().findViewWithTag("Alerter");
        return bar == null ? null : String.valueOf(((TextView) ((ViewGroup) bar.getChildAt(1)).getChildAt(1)).getText());
    }

    protected static String text(Activity activity, int id) {
        return String.valueOf(((TextView) view(activity, id)).getText());
    }

    protected static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** All the texts shown under the view, one per line (for dialogs). */
    protected static String texts(View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    /** A finger tap on the row at the position (lists watch touches, not clicks). */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The list of the action sheet shown last in the BottomSheetLayout. */
    protected static RecyclerView sheetList(ViewGroup bottomSheet) {
        return bottomSheet.getChildAt(bottomSheet.getChildCount() - 1).findViewById(com.norrotia.app.wenwen.R.id.m_recyclerview);
    }
}
