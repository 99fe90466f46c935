// Stand-in for ExoPlayer r2.5-2.7 (not served here): a source of media bytes and its factory; the stand-in sources are never read.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
