// Stand-in for the Pgyer crash-report SDK (not served here): there is no report server here, so
// registering and unregistering do nothing.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }

    public static void unregister() {
    }
}
