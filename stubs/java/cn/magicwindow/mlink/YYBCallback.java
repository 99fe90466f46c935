// Stand-in for the MagicWindow deep-link SDK (not served here): the answer of MLink.checkYYB.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {
    void onFailed(Context context);

    void onSuccess();
}
