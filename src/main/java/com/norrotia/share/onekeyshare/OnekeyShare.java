/*
 * Builder for a share: each setter stores one value in a map under a fixed key, and show hands the
 * map, the SSO flag and the callback to OnekeyShareThemeImpl.
 */
package com.norrotia.share.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 一键分享：收集分享参数，show时交给OnekeyShareThemeImpl；设置了平台则直接分享到该平台，
 * 否则先展示平台列表页供用户选择
 */
public class OnekeyShare {
    /**
     * Keys are the names Platform.ShareParams is built from; setting the same key again replaces
     * the value.
     */
    private final HashMap<String, Object> shareParamsMap = new HashMap<>();
    private boolean disableSSO;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        shareParamsMap.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        shareParamsMap.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        shareParamsMap.put("text", text);
    }

    public void setUrl(String url) {
        shareParamsMap.put("url", url);
    }

    public void setImageUrl(String imageUrl) {
        shareParamsMap.put("imageUrl", imageUrl);
    }

    /** site是分享此内容的网站名称 */
    public void setSite(String site) {
        shareParamsMap.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        shareParamsMap.put("siteUrl", siteUrl);
    }

    public void setComment(String comment) {
        shareParamsMap.put("comment", comment);
    }

    public void setVenueName(String venueName) {
        shareParamsMap.put("venueName", venueName);
    }

    public void setVenueDescription(String venueDescription) {
        shareParamsMap.put("venueDescription", venueDescription);
    }

    /**
     * Stored boxed as a Float.
     */
    public void setLatitude(float latitude) {
        shareParamsMap.put("latitude", latitude);
    }

    public void setLongitude(float longitude) {
        shareParamsMap.put("longitude", longitude);
    }

    /** 指定分享平台（ShareSDK平台名，如"Wechat"、"QQ"） */
    public void setPlatform(String platform) {
        // show checks this key: when it is present, the list page is skipped.
        shareParamsMap.put("platform", platform);
    }

    /** 是否直接分享，不经过编辑界面 */
    public void setSilent(boolean silent) {
        shareParamsMap.put("silent", silent);
    }

    /** 授权时不使用客户端SSO */
    public void disableSSOWhenAuthorize() {
        // One-way: nothing here sets the flag back to false.
        disableSSO = true;
    }

    /** 分享结果的回调 */
    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        // Creates a new impl on each call, holding this same map rather than a copy, so setters
        // called while the list page is open change what gets shared.
        new OnekeyShareThemeImpl(shareParamsMap, disableSSO, callback).show(context);
    }
}
