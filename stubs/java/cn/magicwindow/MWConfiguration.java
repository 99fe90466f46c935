// Stand-in for the MagicWindow deep-link SDK (not served here): the settings passed to initSDK, which
// has no service to configure here.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {
    public MWConfiguration(Context context) {
    }

    public MWConfiguration setLogEnable(boolean logEnable) {
        return this;
    }

    public MWConfiguration setSharePlatform(int sharePlatform) {
        return this;
    }
}
