package com.norrotia.app.wenwen.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.rx.RxBus;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;

import com.tencent.qcloud.presentation.dto.IMUserInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        long end = System.currentTimeMillis() + 10_000;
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

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity the way the system would and runs it up to the screen. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started (waiting for it), started in turn. */
    protected Activity next() {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, started[0]);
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
}
