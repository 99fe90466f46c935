package com.tencent.qcloud.presentation.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * IM登录、登出
 */
public class LoginBusiness {

    private LoginBusiness() {
    }

    /**
     * 登录IM
     *
     * @param identify 用户id
     * @param userSig  用户签名
     * @param callBack 登录结果回调
     */
    public static void loginIm(String identify, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identify, userSig, callBack);
    }

    /**
     * 登出IM
     */
    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }
}
