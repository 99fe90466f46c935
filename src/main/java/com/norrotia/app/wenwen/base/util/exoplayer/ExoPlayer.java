/*
 * Wraps a SimpleExoPlayer that plays a list of URIs back to back and caches downloaded media on
 * disk. The constructor builds the player with adaptive track selection and an event logger, set
 * to start as soon as it is prepared. play() turns each URI into a media source chosen by its
 * inferred type. HLS, plain files and DASH or SmoothStreaming chunks load through a factory backed
 * by one SimpleCache that all instances share, while DASH and SmoothStreaming manifests load over
 * HTTP without the cache.
 */
package com.norrotia.app.wenwen.base.util.exoplayer;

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
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

import java.io.File;
import java.util.List;

/**
 * 播放器封装
 * 播放格式：Dash、SmoothStreaming、HLS及普通媒体文件
 */
public class ExoPlayer {

    /**
     * One meter shared by all instances; it measures the metered HTTP loads and drives adaptive
     * track selection.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();//带宽统计
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes, the total size past which the least recently used
     * cache content is evicted.
     */
    private static final int M_LEAST_CACHE_SIZE = 100 * 1024 * 1024;//100M
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the largest single file the cache sink writes; longer
     * media is split across several cache files.
     */
    private static final int M_MAX_CACHE_FILE_SIZE = 10 * 1024 * 1024;//10M
    /**
     * One cache over the media_cache directory, shared by all instances.
     */
    private static SimpleCache sSimpleCache;
    private DataSource.Factory mMediaDataSourceFactory;
    private SimpleExoPlayer mPlayer;
    private EventLogger mEventLogger;
    private DefaultTrackSelector mDefaultTrackSelector;
    private WenWenApplication mContext;
    private String userAgent;//agent信息
    private Handler mHandler;

    public ExoPlayer() {
        init();
    }

    private void init() {
        mContext = WenWenApplication.getApplicationCtx();
        userAgent = Util.getUserAgent(mContext, "exoplayer");
        // Bound to the constructing thread's Looper, so the constructor must run on a thread that
        // has one, such as the main thread; media source events are posted to it.
        mHandler = new Handler();
        mMediaDataSourceFactory = buildDataSourceFactory(true);
        initializePlayer();
    }

    private void initializePlayer() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, null, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        TrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);//视频分辨率自适应,网络不同视频会有变化
        mDefaultTrackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        mEventLogger = new EventLogger(mDefaultTrackSelector);
        mPlayer = ExoPlayerFactory.newSimpleInstance(renderersFactory, mDefaultTrackSelector);//创建实例
        mPlayer.addListener(mEventLogger);//监听播放事件
        mPlayer.setPlayWhenReady(true);//播放状态
    }

    /**
     * 选取视频播放策略
     *
     * @param uri               视频流
     * @param overrideExtension 视频格式
     * @return 两者属相配置的视频策略
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        // play() passes no extension, so the type comes from the URI. Given an extension such as
        // "m3u8", the lookup runs on ".m3u8" and yields HLS.
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_SS:
                // The manifest loads over plain HTTP with no meter, while the chunks it lists load
                // through the cached factory.
                mediaSource = new SsMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultSsChunkSource.Factory(mMediaDataSourceFactory), mHandler, mEventLogger);
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(mMediaDataSourceFactory), mHandler, mEventLogger);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource(uri, mMediaDataSourceFactory, mHandler, mEventLogger);
                break;
            case C.TYPE_OTHER:
                // Allows 5 load retries, uses the full URI string as the cache key, and asks
                // whether to keep loading after every 128 bytes.
                mediaSource = new ExtractorMediaSource(uri, mMediaDataSourceFactory, new DefaultExtractorsFactory(), 5, mHandler, mEventLogger, uri.toString(), 128);
                break;
            default:
                // Propagates through play() to its caller, since nothing here catches it.
                throw new IllegalStateException("Unsupported type: " + type);
        }
        return mediaSource;
    }

    /**
     * 配置数据源策略
     *
     * @return 配置对象
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // The flag chooses whether the bandwidth meter is attached and whether caching is
        // requested.
        return buildDataSourceFactory(useBandwidthMeter, useBandwidthMeter ? BANDWIDTH_METER : null, mEventLogger);
    }

    /**
     * A null or empty list does nothing. One URI is prepared directly; three URIs become one
     * ConcatenatingMediaSource that plays them in order. Each prepare replaces the player's
     * previous source. This must not be called after release(), when mPlayer is null.
     */
    public void play(List<Uri> mUris) {
        if (!CollectionUtils.isEmpty(mUris)) {
            MediaSource[] mediaSources = new MediaSource[mUris.size()];
            for (int i = 0; i < mUris.size(); i++) {
                mediaSources[i] = buildMediaSource(mUris.get(i), null);
            }
            MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0]
                    : new ConcatenatingMediaSource(mediaSources);//支持多个视频片播放
            mPlayer.prepare(mediaSource);
        }
    }

    /**
     * Keeps the player, so play() may be called again afterwards.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();//停止播放
        }
    }

    /**
     * Nulls the player and the logger, so this instance cannot play again; ExoPlayerUtil drops its
     * instance at the same time and builds a fresh one later.
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.stop();//停止播放
            mPlayer.removeListener(mEventLogger);
            mPlayer.release();//释放实例
            mPlayer = null;
            mEventLogger = null;
        }
    }

    /**
     * 创建数据源
     *
     * @param bandwidthMeter 流量统计
     * @return 返回cache点播、直播数据源
     */
    private DataSource.Factory buildCachedHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // DefaultDataSourceFactory hands HTTP URIs to the HTTP factory and reads local files,
        // assets and content URIs itself.
        return new DefaultDataSourceFactory(mContext, bandwidthMeter, buildHttpDataSourceFactory(bandwidthMeter));
    }

    /**
     * Http数据源配置
     *
     * @param bandwidthMeter 流量统计
     * @return Http数据源工厂
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    /**
     * 创建数据源
     *
     * @param useBandwidthMeter    是否缓存
     * @param bandwidthMeter       流量统计
     * @param cacheDataSourceEvent 缓存事件
     * @return 数据源对象
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter, final DefaultBandwidthMeter bandwidthMeter, final CacheDataSource.EventListener cacheDataSourceEvent) {
        // false gives plain HTTP. true gives a factory whose every DataSource uses the shared
        // SimpleCache over the media_cache directory.
        return !useBandwidthMeter ? (new DefaultDataSourceFactory(mContext, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter))) : new DataSource.Factory() {
            // Each call builds a new CacheDataSource over the shared cache. Reads try the cache
            // through FileDataSource first, and misses load over HTTP while the sink writes them
            // to the cache. FLAG_BLOCK_ON_CACHE makes a read wait while another reader holds the
            // same cached range, and FLAG_IGNORE_CACHE_ON_ERROR sends reads straight to HTTP after
            // a cache error.
            @Override
            public DataSource createDataSource() {
                SimpleCache simpleCache = getSimpleCache(new File(mContext.getCacheDir(), "media_cache"));//缓存目录位置
                return new CacheDataSource(simpleCache, buildCachedHttpDataSourceFactory(bandwidthMeter).createDataSource(),
                        new FileDataSource(), new CacheDataSink(simpleCache, M_MAX_CACHE_FILE_SIZE),
                        CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                        cacheDataSourceEvent);
            }
        };
    }

    /**
     * Synchronized so that data sources created on different threads share one cache. Only the
     * first call's directory is used and later arguments are ignored; every caller here passes
     * media_cache under the app cache directory.
     */
    private static synchronized SimpleCache getSimpleCache(File cacheDir) {
        if (sSimpleCache == null) {
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(M_LEAST_CACHE_SIZE);//缓存上限，超出后删除最近最少使用的内容
            sSimpleCache = new SimpleCache(cacheDir, evictor);
        }
        return sSimpleCache;
    }
}
