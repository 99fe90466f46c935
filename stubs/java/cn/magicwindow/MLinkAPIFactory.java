// Stand-in for the MagicWindow deep-link SDK (not served here): hands out the MLinkAPI.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {
    private static MLinkAPI api;

    public static synchronized MLinkAPI createAPI(Context context) {
        if (api == null) {
            api = new MLinkAPI();
        }
        return api;
    }
}
