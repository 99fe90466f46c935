/*
 * Static wrapper that passes audio playback start and stop requests to ExoPlayerUtil; the private
 * constructor blocks instantiation.
 */
package com.norrotia.app.wenwen.base.util.player;

import com.norrotia.app.wenwen.base.util.exoplayer.ExoPlayerUtil;

public class PlayerUtil {
    private PlayerUtil() {
    }

    /**
     * 播放音频
     */
    public static void play(String url) {
        ExoPlayerUtil.play(url);
    }

    /**
     * 停止
     */
    public static void stop() {
        ExoPlayerUtil.stop();
    }
}
