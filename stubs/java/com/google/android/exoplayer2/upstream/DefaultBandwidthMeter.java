// Stand-in for ExoPlayer r2.5-2.7 (not served here): measures the bandwidth of loads.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
