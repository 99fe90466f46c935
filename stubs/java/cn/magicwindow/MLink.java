// Stand-in for the MagicWindow deep-link SDK (not served here): the check for a link the user followed
// before installing the app (via the YYB store). No such link exists here, so checkYYB answers
// onFailed later on the main thread, as the SDK does once its lookup finds nothing.
package cn.magicwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.magicwindow.mlink.YYBCallback;

public class MLink {
    private static MLink instance;

    public static synchronized MLink getInstance(Context context) {
        if (instance == null) {
            instance = new MLink();
        }
        return instance;
    }

    public void checkYYB(final Context context, final YYBCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(context));
    }
}
