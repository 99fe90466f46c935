// Stand-in for ExoPlayer r2.5-2.7 (not served here): the listener of the loads of DASH/SS/HLS sources; the stand-in sources load nothing, so it has no events.
package com.google.android.exoplayer2.source;

public interface AdaptiveMediaSourceEventListener {
}
