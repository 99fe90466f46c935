// Stand-in for ActivityRouter 1.2.x (not served here): routes "scheme://key?a=1&b=2" (or "key?a=1") to
// the activity mapped to key, with each query pair as a String extra. The table is filled once, before
// first use, by the generated RouterInit. An unknown key goes to the application's RouterCallback.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Routers {
    private static final Map<String, Class<? extends Activity>> activities = new HashMap<>();
    private static final Map<String, ExtraTypes> extraTypesMap = new HashMap<>();
    private static boolean initialized;

    /** The third argument (a method to invoke instead of an activity) is always null here. */
    public static void map(String format, Class<? extends Activity> activity, Object method, ExtraTypes extraTypes) {
        activities.put(format, activity);
        extraTypesMap.put(format, extraTypes == null ? new ExtraTypes() : extraTypes);
    }

    public static boolean open(Context context, String url) {
        if (!initialized) {
            initialized = true;
            RouterInit.init();
        }
        Uri uri = Uri.parse(url);
        String key = url.contains("://") ? url.substring(url.indexOf("://") + 3) : url;
        key = key.split("[?#]", 2)[0];
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        RouterCallback callback = context.getApplicationContext() instanceof RouterCallbackProvider
                ? ((RouterCallbackProvider) context.getApplicationContext()).provideRouterCallback() : null;
        Class<? extends Activity> activity = activities.get(key);
        if (activity == null) {
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return false;
        }
        Intent intent = new Intent(context, activity);
        ExtraTypes extraTypes = extraTypesMap.get(key);
        // the route's extras always come as a bundle (empty without a query), which the screens read unchecked
        Bundle extras = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            extras.putString(extraTypes.transfer(name), uri.getQueryParameter(name));
        }
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return false;
        }
    }
}
