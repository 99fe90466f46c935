// Stand-in for ShareSDK's QQ platform (Mob, not served here): behaves as Platform does without a QQ client.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
