// Stand-in for ExoPlayer r2.5-2.7 (not served here): a DataSource over a local file.
package com.google.android.exoplayer2.upstream;

public final class FileDataSource implements DataSource {
}
