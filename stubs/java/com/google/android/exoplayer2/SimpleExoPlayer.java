// Stand-in for ExoPlayer r2.5-2.7 (not served here): an audio device that plays nothing. Prepared with
// a source it reports STATE_BUFFERING, then STATE_READY, and while playWhenReady, STATE_ENDED once a
// stand-in duration has passed; stop() reports STATE_IDLE. Listeners hear every change later, on the
// looper of the thread that created the player, as from a real player.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {
    /** How long the stand-in "plays" a prepared source. */
    private static final long STANDIN_DURATION_MS = 1000;

    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final Runnable endRunnable = () -> setState(STATE_ENDED);
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource) {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> setState(STATE_BUFFERING));
        handler.post(() -> {
            setState(STATE_READY);
            if (playWhenReady) {
                handler.postDelayed(endRunnable, STANDIN_DURATION_MS);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            handler.removeCallbacks(endRunnable);
            if (playWhenReady) {
                handler.postDelayed(endRunnable, STANDIN_DURATION_MS);
            }
        }
        handler.post(this::notifyState);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (playbackState != STATE_IDLE) {
                setState(STATE_IDLE);
            }
        });
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void setState(int state) {
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
