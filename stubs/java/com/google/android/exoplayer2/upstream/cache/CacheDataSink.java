// Stand-in for ExoPlayer r2.5-2.7 (not served here): writes loaded media into a SimpleCache.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSink {
    public CacheDataSink(SimpleCache cache, long maxCacheFileSize) {
    }
}
