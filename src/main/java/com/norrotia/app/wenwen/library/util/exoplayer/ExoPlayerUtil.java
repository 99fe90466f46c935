/*
 * Static front end over one shared ExoPlayer for playing audio by URL: a single URL is wrapped in
 * a list, each string is parsed into a Uri, and the list goes to ExoPlayer.play. play uses
 * mExoPlayer without a null check, unlike stop and release.
 */
package com.norrotia.app.wenwen.library.util.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Exo Player 音频播放
 *
 */

public class ExoPlayerUtil {

    private static ExoPlayer mExoPlayer;

    /**
     * init exo player
     */
    private static void init(Context mContext) {
        // Each call creates a new player and replaces the reference; the previous one is not
        // released.
        mExoPlayer = new ExoPlayer(mContext);
    }

    /**
     * play Audio Online
     */
    public static void play(String mUrl) {
        if (!StringUtils.isEmpty(mUrl)) {
            List<String> mUrls = new ArrayList<>();
            mUrls.add(mUrl);
            play(mUrls);
        }
    }

    /**
     * play Many Audio Online
     */
    public static void play(List<String> mUrls) {
        if (!CollectionUtils.isEmpty(mUrls)) {
            List<Uri> mUris = new ArrayList<>();
            for (String mUrl : mUrls) {
                // Uri.parse does not validate, so a malformed URL fails only when it is loaded.
                mUris.add(Uri.parse(mUrl));
            }
            mExoPlayer.play(mUris);
        }
    }

    /**
     * stop player
     */
    public static void stop() {
        if (mExoPlayer != null) {
            mExoPlayer.stop();
        }
    }

    /**
     * release player
     */
    public static void release() {
        if (mExoPlayer != null) {
            // The field still points to the released wrapper afterwards.
            mExoPlayer.release();
        }
    }
}
