// Stand-in for ExoPlayer r2.5-2.7 (not served here): a media item a player is prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
