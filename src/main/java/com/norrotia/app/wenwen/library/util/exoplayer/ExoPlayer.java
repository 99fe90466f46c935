/*
 * Wraps one SimpleExoPlayer that is created in the constructor with playWhenReady set to true, so
 * the prepare call in play starts playback as soon as data is buffered. play turns each URI into a
 * MediaSource by its inferred stream type and plays several sources back to back. All loads go
 * through data source factories that read and write a single disk cache kept in the app cache
 * directory and shared across the process. release stops and frees the player and sets mPlayer to
 * null, and play has no null check, so play must not be called after release.
 */
package com.norrotia.app.wenwen.library.util.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

import java.io.File;
import java.util.List;

/**
 * Exo player 播放器
 *
 */

public class ExoPlayer {

    /**
     * Cached factory that has the bandwidth meter attached; HLS and progressive sources, and the
     * chunk loading of DASH and SmoothStreaming, read through it.
     */
    private DataSource.Factory mMediaDataSourceFactory;
    private SimpleExoPlayer mPlayer;
    private DefaultTrackSelector mDefaultTrackSelector;
    private EventLogger mEventLogger;
    private String userAgent;
    private Context mContext;
    private Handler mHandler;

    /**
     * Shared by track selection and every metered data source, so bandwidth estimates come from
     * all loads together.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * One cache over media_cache shared by all factories and instances in the process.
     */
    private static SimpleCache sSimpleCache;
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes; the least-recently-used evictor removes cached
     * content once the total passes this.
     */
    private final static int M_LEAST_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * 10 MiB; CacheDataSink splits cached data into files no larger than this.
     */
    private final static int M_MAX_CACHE_FILE_SIZE = 10 * 1024 * 1024;

    //================================ ExoPlayer Init =============================================//

    public ExoPlayer(Context mContext) {
        init(mContext);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        // Sent as the User-Agent by every HTTP data source built below.
        userAgent = Util.getUserAgent(mContext, "exoplayer");
        // The no-argument Handler binds to the looper of the thread that runs the constructor, so
        // the constructor needs a thread with a Looper, and media source events are delivered on
        // that thread.
        mHandler = new Handler();
        // Runs before initializePlayer, so mEventLogger is still null here and this factory's
        // cache data sources get no cache event listener.
        mMediaDataSourceFactory = buildDataSourceFactory(true);
        //init player
        initializePlayer();
    }

    /**
     * Init Player
     */
    private void initializePlayer() {
        // 1. Create the renderers factory
        DefaultRenderersFactory mRenderersFactory = new DefaultRenderersFactory(mContext, null, 0);
        // 2. Create a default TrackSelector
        TrackSelection.Factory mTrackSelectionFactory = new AdaptiveTrackSelection.Factory
                (BANDWIDTH_METER);
        // Adaptive selection switches track quality using BANDWIDTH_METER's estimates.
        mDefaultTrackSelector = new DefaultTrackSelector(mTrackSelectionFactory);

        // 3. Create the event logger
        mEventLogger = new EventLogger(mDefaultTrackSelector);
        // 4. Create Player
        mPlayer = ExoPlayerFactory.newSimpleInstance(mRenderersFactory, mDefaultTrackSelector);
        // 5. After set Listener
        mPlayer.addListener(mEventLogger);
        // 6. Start Player
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * build media
     * 构建播放 Media
     */
    private MediaSource buildMediaSource(Uri mUri, String overrideExtension) {
        // A non-empty overrideExtension decides the type from ".ext" instead of the URI; for
        // example, a path ending in .m3u8 gives HLS, .mpd gives DASH, and .mp3 gives OTHER.
        int mType = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(mUri) :
                Util.inferContentType("." + overrideExtension);
        switch (mType) {
            case C.TYPE_DASH:
                // The manifest loads through a cached factory without the meter, while the chunks
                // load through the metered cached factory.
                return new DashMediaSource(mUri, buildDataSourceFactory(false), new
                        DefaultDashChunkSource.Factory(mMediaDataSourceFactory), mHandler,
                        mEventLogger);
            case C.TYPE_SS:
                return new SsMediaSource(mUri, buildDataSourceFactory(false), new
                        DefaultSsChunkSource.Factory(mMediaDataSourceFactory), mHandler,
                        mEventLogger);
            case C.TYPE_HLS:
                return new HlsMediaSource(mUri, mMediaDataSourceFactory, mHandler, mEventLogger);
            case C.TYPE_OTHER:
                // The full URI string is passed as the custom cache key, so cache entries are
                // identified by the whole URI.
                return new ExtractorMediaSource(mUri, mMediaDataSourceFactory, new
                        DefaultExtractorsFactory(), 5, mHandler, mEventLogger, mUri.toString(), 128);
            default:
                // Thrown from inside play and not caught there.
                throw new IllegalStateException("Unsupported type: " + mType);
        }
    }

    /**
     * build DataSource factory
     * 构建数据源工厂
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // Always passes useCache as true; the flag only chooses whether BANDWIDTH_METER is
        // attached. mEventLogger is read at call time, so it is null when this runs from init.
        return buildDataSourceFactory(true, useBandwidthMeter ? BANDWIDTH_METER : null,
                mEventLogger);
    }

    //================================ DataSource Factory =========================================//

    /**
     * build Data Source
     * 构建数据源
     */
    private DataSource.Factory buildDataSourceFactory(boolean useCache, DefaultBandwidthMeter
            mBandwidthMeter, CacheDataSource.EventListener mEventListener) {
        // With useCache false the result is a plain uncached factory over HTTP.
        if (!useCache) {
            return new DefaultDataSourceFactory(mContext, mBandwidthMeter,
                    buildHttpDataSourceFactory(mBandwidthMeter));
        } else {
            // Each call builds a new factory over the one shared SimpleCache on media_cache in the
            // app cache directory.
            return new DataSource.Factory() {
                // Fetched once, when the factory is built; every factory shares the same instance.
                private SimpleCache simpleCache = getSimpleCache(mContext);

                @Override
                public DataSource createDataSource() {
                    // Each source reads from the cache first; on a miss it loads through a new
                    // upstream source and writes the data through CacheDataSink. BLOCK_ON_CACHE
                    // makes a reader wait while another holds the same cache span, and
                    // IGNORE_CACHE_ON_ERROR bypasses the cache after a cache error.
                    return new CacheDataSource(simpleCache, buildCachedHttpDataSourceFactory
                            (mBandwidthMeter).createDataSource(), new FileDataSource(), new
                            CacheDataSink(simpleCache, M_MAX_CACHE_FILE_SIZE),
                            CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource
                                    .FLAG_IGNORE_CACHE_ON_ERROR, mEventListener);
                }
            };
        }
    }

    /**
     * Synchronized, so concurrent first calls still create only one cache; later calls ignore
     * their context and return the existing instance.
     */
    private static synchronized SimpleCache getSimpleCache(Context context) {
        if (sSimpleCache == null) {
            //设置文件最大缓存100M
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(M_LEAST_CACHE_SIZE);
            //缓存目录 media_cache
            sSimpleCache = new SimpleCache(new File(context.getCacheDir(), "media_cache"), evictor);
        }
        return sSimpleCache;
    }

    private DataSource.Factory buildCachedHttpDataSourceFactory(DefaultBandwidthMeter
                                                                        mBandwidthMeter) {
        // DefaultDataSourceFactory serves file, asset and content URIs itself and hands http(s)
        // URIs to the HTTP factory.
        return new DefaultDataSourceFactory(mContext, mBandwidthMeter,
                buildHttpDataSourceFactory(mBandwidthMeter));
    }

    /**
     * build link data source
     * 构建链接类型的数据源
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter
                                                                      mBandwidthMeter) {
        return new DefaultHttpDataSourceFactory(userAgent, mBandwidthMeter);
    }

    //================================ Exopalyer Case=============================================//

    /**
     * play Audio
     */
    public void play(List<Uri> mUris) {
        // When CollectionUtils.isEmpty reports no URIs, nothing is prepared and any current
        // playback continues.
        if (!CollectionUtils.isEmpty(mUris)) {
            // Prepare the player with the source
            MediaSource[] mSources = new MediaSource[mUris.size()];
            for (int i = 0; i < mUris.size(); i++) {
                mSources[i] = buildMediaSource(mUris.get(i), null);
            }
            // One URI is used directly; for example, three URIs give a ConcatenatingMediaSource
            // that plays them in order as one timeline.
            MediaSource mMediaSource = mSources.length == 1 ? mSources[0] : new
                    ConcatenatingMediaSource(mSources);
            // Replaces whatever source was prepared before.
            mPlayer.prepare(mMediaSource);
        }
    }

    /**
     * stop the player
     */
    public void stop() {
        if (mPlayer != null) {
            // The player is kept, so play can prepare it again later.
            mPlayer.stop();
        }
    }

    /**
     * relase the player
     */
    public void release() {
        if (mPlayer != null) {
            // Steps run in order: stop playback, detach the logger, then free the player. Nulling
            // mPlayer makes later stop and release calls do nothing.
            mPlayer.stop();
            mPlayer.removeListener(mEventLogger);
            mPlayer.release();
            mPlayer = null;
            mEventLogger = null;
        }
    }
}
