// Stand-in for ExoPlayer r2.5-2.7 (not served here): the container extractors of an ExtractorMediaSource.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
