// Stand-in for ExoPlayer r2.5-2.7 (not served here): chooses the tracks a player renders.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
