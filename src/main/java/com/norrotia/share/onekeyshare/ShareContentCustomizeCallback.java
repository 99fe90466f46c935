package com.norrotia.share.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 编辑页分享按钮点击后，在执行分享操作之前，可对ShareParams进行自定义编辑 */
public interface ShareContentCustomizeCallback {
	/**
	 * 在执行编辑页的分享动作前，根据不同平台单独给ShareParams赋值，来编辑分享内容
	 * @param platform 平台对象
	 * @param paramsToShare 分享参数
	 */
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
