// Stand-in for the MagicWindow deep-link SDK (not served here): session statistics, which no service
// receives here; both calls do nothing.
package cn.magicwindow;

import android.app.Application;

public class Session {
    public static void setAutoSession(Application application) {
    }

    public static void onKillProcess() {
    }
}
