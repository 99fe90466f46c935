package com.norrotia.app.wenwen.library.util.share;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * 分享结果回调方法
 */
public interface OnShareResultListener {
    /**
     * 分享取消
     * @param platform
     * @param i
     */
    public void onCancel(Platform platform, int i);

    /**
     * 分享成功
     * @param platform
     * @param i
     * @param hashMap
     */
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap);

    /**
     * 分享错误
     * @param platform
     * @param i
     * @param throwable
     */
    public void onError(Platform platform, int i, Throwable throwable);

}
