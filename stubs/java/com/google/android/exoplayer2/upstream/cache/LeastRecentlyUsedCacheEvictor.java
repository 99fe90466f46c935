// Stand-in for ExoPlayer r2.5-2.7 (not served here): evicts the least recently used cache content above a size.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor {
    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
