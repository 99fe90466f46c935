/*
 * Callback contract that ShareUtil.initSharePara relays share results to: completion with a result
 * map, an error with its throwable, or a cancellation.
 */
package com.norrotia.app.wenwen.base.util.share;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface OnShareResultListener {
    void onComplete(Platform platform, int i, HashMap<String, Object> hashMap);

    void onError(Platform platform, int i, Throwable throwable);

    void onCancel(Platform platform, int i);
}
