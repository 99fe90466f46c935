/*
 * Update description read from a JSON response, plus getters that substitute placeholder display
 * text for empty strings. The static parse unwraps an optional data object and reads the remaining
 * keys only when needUpdate is true. A no-update response therefore leaves every other field at
 * its declared default.
 */
package com.norrotia.app.wenwen.library.update;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfo {
    /**
     * 是否需要更新
     */
    public boolean needUpdate = false;

    /**
     * 服务器配置 - 是否静默更新
     */
    public boolean isSilent = false;

    /**
     * 服务器配置 - 是否强制更新
     */
    public boolean isForce = false;

    /**
     * 是否自动安装
     */
    public boolean isAutoInstall = true;

    /**
     * 是否显示忽略此版本
     */
    public boolean isIgnorable = true;

    /**
     * 服务器配置 - app 版本号
     */
    public int versionCode;
    /**
     * 服务器配置 - app 版本名
     */
    public String versionName;
    /**
     * 服务器配置 - app 更新内容
     */
    public String updateContent;
    /**
     * 服务器配置 - app 下载地址
     */
    public String url;
    /**
     * 服务器配置 - app 更新包大小
     */
    public String size;
    /**
     * 服务器配置, md5,没有为空
     */
    public String md5;
    /**
     * 更新提示标题
     */
    public String updateTitle;

    /**
     * Each plain getter falls back to a fixed Chinese placeholder when StringUtils.isEmpty reports
     * the field empty, and each Desc variant prefixes a label to that result.
     */
    public String getUpdateContent() {
        return StringUtils.isEmpty(updateContent) ? "暂无更新内容" : updateContent;
    }

    public String getUpdateContentDesc() {
        return "更新内容: " + getUpdateContent();
    }

    public String getVersionName() {
        return StringUtils.isEmpty(versionName) ? "暂无版本信息" : versionName;
    }

    public String getVersionNameDesc() {
        return "最新版本: " + getVersionName();
    }

    public String getSize() {
        return StringUtils.isEmpty(size) ? "暂无更新包大小" : size;
    }

    public String getSizeDesc() {
        return "更新包大小: " + getSize();
    }

    public String getUpdateTitle() {
        return StringUtils.isEmpty(updateTitle) ? "应用更新提示" : updateTitle;
    }


    /**
     * Accepts both a bare object and one wrapped as {"data": {...}}. Malformed JSON, or a data
     * value that is not an object, throws JSONException.
     */
    public static UpdateInfo parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        if (object.has("data")) {
            object = object.getJSONObject("data");
        }
        return parse(object);
    }

    /**
     * Missing keys take the opt defaults. optString returns an empty string for an absent key,
     * which the getters then replace with placeholders.
     */
    private static UpdateInfo parse(JSONObject object) {
        UpdateInfo info = new UpdateInfo();
        if (object == null) {
            return info;
        }
        info.needUpdate = object.optBoolean("needUpdate", false);
        // Skipped when needUpdate is false, so isAutoInstall and isIgnorable stay true and the
        // string fields stay null.
        if (info.needUpdate) {
            info.isSilent = object.optBoolean("isSilent", false);
            info.isForce = object.optBoolean("isForce", false);
            // Auto-install defaults to the opposite of isSilent:
            // {"needUpdate":true,"isSilent":true} gives isAutoInstall false unless the key itself
            // is present.
            info.isAutoInstall = object.optBoolean("isAutoInstall", !info.isSilent);
            info.isIgnorable = object.optBoolean("isIgnorable", true);
            info.versionCode = object.optInt("versionCode", 0);
            info.versionName = object.optString("versionName");
            info.updateContent = object.optString("updateContent");
            info.url = object.optString("url");
            info.md5 = object.optString("md5");
            info.size = object.optString("size");
        }
        return info;
    }

}
