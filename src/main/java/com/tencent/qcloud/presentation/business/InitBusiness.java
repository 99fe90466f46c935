/*
 * Holds one static call that initialises the TIMManager singleton with the given context.
 */
package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

/**
 * 初始化IM SDK，进程启动时调用一次
 */
public class InitBusiness {

    /**
     * No instances.
     */
    private InitBusiness() {
    }

    public static void start(Context context) {
        TIMManager.getInstance().init(context);
    }
}
