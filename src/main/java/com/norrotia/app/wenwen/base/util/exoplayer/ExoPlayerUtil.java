/*
 * Keeps one ExoPlayer for the app, created on the first play call, and forwards URL strings to it
 * as parsed URIs. release() frees that player and clears the field, so the next play builds a new
 * one.
 */
package com.norrotia.app.wenwen.base.util.exoplayer;

import android.net.Uri;

import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器工具类
 */
public class ExoPlayerUtil {
    private static ExoPlayer mExoPlayer;

    private static void init() {
        mExoPlayer = new ExoPlayer();
    }

    /**
     * A null or empty URL does nothing; any other URL is played as a one-item list.
     */
    public static void play(String mUrl) {
        if (!StringUtils.isEmpty(mUrl)) {
            List<String> mUris = new ArrayList<>();
            mUris.add(mUrl);
            play(mUris);
        }
    }

    /**
     * Creates the player even when the list is null or empty, and only then skips playback.
     */
    public static void play(List<String> mUrls) {
        if (null == mExoPlayer) {
            init();
        }
        if (!CollectionUtils.isEmpty(mUrls)) {
            List<Uri> mUris = new ArrayList<>();
            for (String mUrl : mUrls) {
                mUris.add(Uri.parse(mUrl));
            }
            mExoPlayer.play(mUris);
        }
    }

    public static void stop() {
        if (null != mExoPlayer) {
            mExoPlayer.stop();
        }
    }

    public static void release() {
        if (null != mExoPlayer) {
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }
}
