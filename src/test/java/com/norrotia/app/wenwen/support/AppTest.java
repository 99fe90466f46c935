package com.norrotia.app.wenwen.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.rx.RxBus;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.greendao.util.AutoSignBeanUtil;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;

import com.tencent.qcloud.presentation.dto.IMUserInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the tests that drive the app as a user would: a fresh backend replacement per test, the app pointed at it,
 * and the app's static state (current user, log-in flag, database session, preferences) reset between tests, as a
 * fresh process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        GreenDaoUtil.closeConnection();
        WenWenApplication.setCurrentUser(null);
        Api.setLogin(false);
        WenWenConst.EGO_VERSION = false;
        SPUtil.init(app);
        IMUserInfo.getInstance().setId(null);
        // the screens of earlier tests stay subscribed to the event bus: give this test a bus of its own
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = BackendServer.start();
        System.setProperty(Api.API_HOST_KEY, server.url());
    }

    @After
    public void stopBackend() {
        // let the app's background work of this test end here, not post into the next test
        ThreadPoolExecutor background = (ThreadPoolExecutor) ThreadUtil.getInstance();
        Dispatcher requests = requests();
        long end = System.currentTimeMillis() + 3_000;
        do {
            settle();
        } while ((background.getActiveCount() > 0 || requests.runningCallsCount() > 0) && System.currentTimeMillis() < end);
        server.stop();
        System.clearProperty(Api.API_HOST_KEY);
    }

    /** The HTTP client's dispatcher behind Api.getInstance().service (Retrofit keeps it in its proxy). */
    private static Dispatcher requests() {
        try {
            Object handler = Proxy.getInvocationHandler(Api.getInstance().service);
            Field outer = handler.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) outer.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, its clock 50 ms on at a time (delayed posts, Glide), until the condition holds. */
    protected static void waitClock(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            advance(50);
            return condition.getAsBoolean();
        });
    }

    /** Lets the requests in flight answer (a short real-time wait while the main looper runs). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper with its clock moved on by millis (the app's timers and delayed posts). */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity the way the system would and runs it up to the screen. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the next activity the app started (waiting for it). */
    protected Intent nextIntent() {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The next activity the app started (waiting for it), started in turn. */
    protected Activity next() {
        Intent started = nextIntent();
        try {
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, started);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        view(activity, id).performClick();
        idle();
    }

    /** The home (MainActivity) on its 我的 tab; the day's sign-in is marked made, so no reward dialog comes between. */
    protected static ActivityController<MainActivity> homeOnMine() {
        AutoSignBeanUtil.sign();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ((RecyclerView) view(home.get(), R.id.m_navi_recycler_view)).getChildAt(6).performClick();
        idle();
        return home;
    }

    /** Logs the user in the short way: a server token, and the profile as the app keeps it after a log-in. */
    protected State.User logIn(String mobile) {
        State.User user = server.state.userFor(mobile);
        server.state.logIn(user);
        UserBean bean = new Gson().fromJson(user.profile, UserBean.class);
        WenWenApplication.setCurrentUser(bean);
        UserBeanUtil.putUserBean(bean);
        Api.setLogin(true);
        return user;
    }

    /** The token of the app's current user. */
    protected static String token() {
        return WenWenApplication.currentUser().token;
    }

    /** What the server answers a session (token) on a route (the path after "/action/"), as text. */
    protected String ask(String token, String route, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/action/" + route).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("token", token);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the server answers a session (token) on a route, as JSON. */
    protected JsonObject askJson(String token, String route, String json) {
        return new JsonParser().parse(ask(token, route, json)).getAsJsonObject();
    }

    /** The text a text view of the activity shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The text a text view under the view (a row, a dialog) shows. */
    protected static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** A finger tap (down, up 50 ms later) on the middle of a view inside the list (lists hear taps through touch listeners). */
    protected static void touch(ViewGroup list, View target) {
        Rect rect = new Rect();
        target.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(target, rect);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
    }

    /** A finger tap on the row at the position, laid out on a 480x800 screen (lists watch touches, not clicks). */
    protected static void tapRow(RecyclerView list, int position) {
        tapRow(list, position, 0);
    }

    /** A finger tap on the view with the id (0: the row itself) in the row at the position (see {@link #tapRow(RecyclerView, int)}). */
    protected static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getLayoutManager().findViewByPosition(position);
        touch(list, id == 0 ? row : row.findViewById(id));
        idle();
    }

    /** The list of the action sheet shown last in the BottomSheetLayout. */
    protected static RecyclerView sheetList(ViewGroup bottomSheet) {
        return bottomSheet.getChildAt(bottomSheet.getChildCount() - 1).findViewById(R.id.m_recyclerview);
    }

    /** Whether a text view under the view shows exactly this text. */
    protected static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && text.equals(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && !found && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The texts of all the text views under the view, in order (none for no view). */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts under the view on one line, each followed by "|" ("" for no view). */
    protected static String line(View root) {
        StringBuilder out = new StringBuilder();
        for (String text : texts(root)) {
            out.append(text).append('|');
        }
        return out.toString();
    }

    /** The app's top message bar (showMsg, the view tagged "Alerter") on the activity, or null. */
    protected static View alertBar(Activity activity) {
        return activity.getWindow().getDecorView().findViewWithTag("Alerter");
    }

    /** The message of the top message bar, or null when none shows. */
    protected static String alert(Activity activity) {
        idle();
        View bar = alertBar(activity);
        return bar == null ? null : ((TextView) ((ViewGroup) ((ViewGroup) bar).getChildAt(1)).getChildAt(1)).getText().toString();
    }

    /** The texts of the latest dialog on one line (see {@link #line}). */
    protected static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return line(dialog.getWindow().getDecorView());
    }

    /** Presses the OK (m_commit_btn_layout) of the app's latest dialog. */
    protected static void commitDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn_layout).performClick();
        idle();
    }

    /**
     * Pulls a shown list down again with pages of limit rows (its screen's query field, pageLimit) and waits until
     * it holds rows rows: the pages after the first load as the end of the list shows.
     */
    protected static void refreshInPagesOf(int limit, Object screen, String query, SwipeRefreshLayout swipe, RecyclerView list, int rows) {
        // the shown list's own last load-more answers first, not after the new first page (it would end the paging)
        settle();
        try {
            Field field = screen.getClass().getDeclaredField(query);
            field.setAccessible(true);
            Object dto = field.get(screen);
            dto.getClass().getField("pageLimit").setInt(dto, limit);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        waitClock("the first page", () -> !swipe.isRefreshing());
        waitClock(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
    }

    /** Lets real time pass, then runs the main looper (the app drops taps closer than 200 ms by the wall clock). */
    protected static void realWait(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }
}
