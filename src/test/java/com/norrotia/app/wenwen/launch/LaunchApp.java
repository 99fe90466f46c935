/*
 * start() serves both test methods and returns the last activity it built. launch only prints that
 * activity's visible view tree. launchAndDraw also renders the decor view into a PNG, in native
 * graphics mode on a fixed 360x640 dp xhdpi screen. All printing goes through the System.out
 * captured when the class loads.
 */
package com.norrotia.app.wenwen.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire's default includes do not match this name): the body of the launcher, the host's part only.
 * Starts the backend replacement when it is on the class path and points the app at it, creates the manifest's
 * Application, grants the runtime permissions a user would allow, starts the MAIN/LAUNCHER activity, lets the splash
 * time run out, follows the activities the app starts and prints the views of the screen the user lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static final PrintStream OUT = System.out;
    /**
     * Looked up by name, so this class compiles and runs without the backend on the class path.
     */
    private static final String SERVER = "backend.BackendServer";

    @Test
    public void launch() throws Exception {
        dump(start().getWindow().getDecorView(), "");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void launchAndDraw() throws Exception {
        Activity activity = start();
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the decor view's laid-out size. At xhdpi, with 2 pixels per dp, the
        // 360dp width gives 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path comes from the launch.png system property, which RunApp sets whenever it picks
        // this method.
        String png = System.getProperty("launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OUT.println("window drawn into " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private Activity start() throws Exception {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, as a user accepting each prompt would.
        // requestedPermissions is null when the manifest declares none.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest of " + app.getPackageName());
        }
        OUT.println("application: " + app.getClass().getName());
        Activity activity = null;
        // the launcher activity, then each activity the app starts in turn (the splash's time runs out meanwhile)
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            OUT.println("activity: " + activityClass.getName());
            // Cleared so that the inner loop polls only for an intent started by the activity just
            // built.
            intent = null;
            for (int waited = 0; intent == null && waited < 10; waited++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = Shadows.shadowOf(app).getNextStartedActivity();
            }
        }
        // One more idle runs the posts queued by the last activity before its title and views are
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        OUT.println("on screen: " + activity.getClass().getName() + " (title \"" + activity.getTitle() + "\")");
        return activity;
    }

    private static void startServer() throws Exception {
        Class<?> server;
        try {
            server = Class.forName(SERVER);
        } catch (ClassNotFoundException e) {
            OUT.println("backend replacement: not on the class path");
            return;
        }
        Object running = server.getMethod("start").invoke(null);
        String host = (String) server.getMethod("url").invoke(running);
        // Points the app's requests at the replacement through the wenwen.api.host system
        // property.
        System.setProperty("wenwen.api.host", host);
        OUT.println("backend replacement: " + host);
    }

    private static void dump(View view, String indent) {
        // only what is on screen: skips GONE/INVISIBLE views and off-screen pages
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                // getResourceEntryName throws for an id that is not in the resource table, so the
                // raw id is printed in hex instead.
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop())
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text).append('"');
            }
        }
        OUT.println(line);
        // Recursion adds two spaces of indent per level, so the printed tree mirrors the view
        // hierarchy.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
