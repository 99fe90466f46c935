// Stand-in for ExoPlayer r2.5-2.7 (not served here): several media sources played back to back.
package com.google.android.exoplayer2.source;

public final class ConcatenatingMediaSource implements MediaSource {
    public ConcatenatingMediaSource(MediaSource... mediaSources) {
    }
}
