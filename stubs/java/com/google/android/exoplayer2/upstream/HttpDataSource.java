// Stand-in for ExoPlayer r2.5-2.7 (not served here): a DataSource over HTTP and its factory.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();
    }
}
