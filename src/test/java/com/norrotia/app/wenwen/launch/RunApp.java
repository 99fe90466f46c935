package com.norrotia.app.wenwen.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Start the app as a user would": Robolectric is the Android host here. Runs {@link LaunchApp}
 * through JUnit (which is how Robolectric builds its sandbox) and exits.
 * Run with: mvn -q test-compile exec:exec@launch [-Dlaunch.png=/tmp/screen.png]
 */
public final class RunApp {
    private RunApp() {
    }

    public static void main(String[] args) {
        String png = System.getProperty("launch.png", "");
        String method = png.isEmpty() ? "launch" : "launchAndDraw";
        Result result = new JUnitCore().run(Request.method(LaunchApp.class, method));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
