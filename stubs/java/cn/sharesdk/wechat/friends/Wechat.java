// Stand-in for ShareSDK's WeChat platform (Mob, not served here): behaves as Platform does without a WeChat client.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
