// Stand-in for ExoPlayer r2.5-2.7 (not served here): a selection of tracks and its factory.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
