/*
 * Contract for items shown in profile lists: display name, avatar as a URL or resource id,
 * description, identifier, and a click handler given a `Context`.
 */
package com.tencent.qcloud.presentation.dto;

import android.content.Context;

/**
 * 要展示到界面的信息要实现本接口
 */
public interface ProfileSummary {
    String getAvatarUrl();
    int getAvatarRes();
    String getName();
    String getDescription();
    String getIdentify();
    void onClick(Context context);
}
