package com.tencent.qcloud.presentation.viewfeatures;

/**
 * 群资料界面
 */
public interface SimpleGroupInfoView {
}
