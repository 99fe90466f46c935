/*
 * Gathers constants for social sharing and login: platform credentials, IM settings, share target
 * name strings and login type codes.
 */
package com.norrotia.share;

public class ShareSDKConstant {
    public static final String SHARE_MOB_APPKEY = "YOUR_MOB_APPKEY";
    public static final String SHARE_APP_SECRET = "YOUR_MOB_APP_SECRET";
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    // 需在微信开放平台申请
    public static final String WEIXIN_APP_SECRECT = "YOUR_WEIXIN_APP_SECRET";
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    // 需在QQ开放平台申请
    public static final String QQ_APP_SECRECT = "YOUR_QQ_APP_SECRET";

    public static final int IM_SDK_APPID = 0;

    public static final int IM_ACCOUNT_TYPE = 4523;//用户类型.

    public static final String SHARE_WECHATMOMENTS = "WechatMoments";// 微信朋友圈分享.
    public static final String SHARE_WECHAT = "Wechat";// 微信分享.
    public static final String SHARE_QQ = "QQ";// qq好友分享.
    public static final String SHARE_QZONE = "QZone";// qq空间分享.
    public static final String SHARE_SMS = "ShortMessage";// 短信分享.
    public static final String SHARE_ZHENDI = "ZhenDi";// 振嘀分享.
    /**
     * The QQ and WeChat login codes are the same strings as the PAY_WEY codes in PaySDKConstant,
     * "qq" and "weixin".
     */
    public static final String LOGIN_TYPE_QQ = "qq";
    public static final String LOGIN_TYPE_WEIXIN = "weixin";
    public static final String LOGIN_TYPE_ZHENDI = "zhendi";
}
