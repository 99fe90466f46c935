/*
 * Listens to player, media-source and cache events and logs them through LogUtil, so output
 * appears only in debuggable builds. When the player reports the ended state, it posts the
 * walkman-finish code and its text on RxBus.
 */
package com.norrotia.app.wenwen.base.util.exoplayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.rx.RxBus;
import com.norrotia.app.wenwen.base.util.LogUtil;

import java.io.IOException;

/**
 * 播放器、媒体源加载与缓存读取事件的日志；播放结束时通知随身听
 */
public class EventLogger implements Player.EventListener, AdaptiveMediaSourceEventListener,
        ExtractorMediaSource.EventListener, CacheDataSource.EventListener {

    private static final String TAG = "EventLogger";

    public EventLogger(DefaultTrackSelector trackSelector) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Logged as, for example, "state [true, R]", using the one-letter codes from
        // getStateString.
        LogUtil.d(TAG, "state [" + playWhenReady + ", " + getStateString(playbackState) + "]");
        // 音频播放结束: 通知随身听 (自动切换下一个单词)
        if (playbackState == Player.STATE_ENDED) {
            RxBus.$().post(OBSERVABLE_CODE.PLAY_EGO_WALKMAN_AUDIO_FINISH.code, OBSERVABLE_CODE.PLAY_EGO_WALKMAN_AUDIO_FINISH.describe);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        LogUtil.e(TAG, "playerFailed: " + error);
    }

    @Override
    public void onLoadError(IOException error) {
        LogUtil.e(TAG, "loadError: " + error);
    }

    @Override
    public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {
        // Reports how many bytes came from the cache against the cache's total size.
        LogUtil.d(TAG, "cachedBytesRead [" + cachedBytesRead + " of " + cacheSizeBytes + "]");
    }

    private static String getStateString(int state) {
        // Unknown state values map to "?" rather than failing.
        switch (state) {
            case Player.STATE_BUFFERING:
                return "B";
            case Player.STATE_ENDED:
                return "E";
            case Player.STATE_IDLE:
                return "I";
            case Player.STATE_READY:
                return "R";
            default:
                return "?";
        }
    }
}
