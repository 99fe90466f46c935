/*
 * Opens a route for a URL through ActivityRouter's Routers and returns its boolean result.
 */
package com.norrotia.app.wenwen.base.util;

import android.content.Context;

import com.github.mzule.activityrouter.router.Routers;

/**
 * 路由跳转帮助类
 */
public class RouterHelper {

    public static boolean open(Context context, String url) {
        return Routers.open(context, url);
    }
}
