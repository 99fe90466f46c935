// Stand-in for MobSDK (Mob, not served here): initialising with an app key has nothing to set up here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
