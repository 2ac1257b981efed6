/*
 * Builds ExoPlayer media sources for a URL, backed by one SimpleCache for the whole process,
 * capped at 512 MiB and kept in a folder under the app's cache directory. It also runs a queue of
 * preload tasks one after another. The static fields cacheDir, simpleCache, pendingTasks and
 * currentTask are shared by all instances; each instance holds only the application context,
 * optional request headers and the last URL it built locally. buildMediaSource first tries an
 * optional external sourceFactory, then chooses a raw-resource, HLS or progressive source and
 * wraps network sources in a cache-backed data source. enqueue replaces the queue and posts
 * message 10000 to the main handler, which starts the next task; each finished, failed or
 * cancelled task posts 10000 again while tasks remain.
 */
package app.studio.base.main.video.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.concurrent.Executors;

import li.protect.strings.runtime.StringDecoder;
import app.filter.camera.core.feature.model.PreloadItem;
import app.filter.camera.core.feature.preload.HttpClientProvider;
import app.filter.camera.core.feature.preload.HttpSourceFactory;
import app.filter.camera.core.feature.preload.PreloadTask;
import app.filter.camera.core.feature.source.MediaSourceProvider;
import app.filter.camera.core.feature.storage.StorageHelper;

/**
 * 视频缓存管理器，整合缓存功能，提供缓存管理与媒体源构建接口
 */
public class MediaCacheManager {

    /**
     * Passed to Util.getUserAgent as the application name when no user agent comes from the
     * headers.
     */
    public final static String userAgentKey = StringDecoder.decode("");
    public Map<String, String> headers;
    /**
     * When this is set and it returns a non-null source, that source is used as it is and the
     * local building in buildMediaSource is skipped.
     */
    public static MediaSourceProvider sourceFactory;
    public static File cacheDir;
    public static Cache simpleCache;
    public static PreloadTask currentTask = null;
    public static final Deque<PreloadTask> pendingTasks = new ArrayDeque();

    static {
        new ArrayList<>();
    }

    /**
     * enqueue takes tasks from this pool and returns a task to it if adding that task to the queue
     * throws.
     */
    public static final PreloadTask.Pool taskPool = PreloadTask.Pool.getInstance();

    public Context context;
    public String currentUrl;
    /**
     * Bound to the main looper, so queue advancing triggered by message 10000 runs on the main
     * thread. Messages with any other what value are ignored.
     */
    public static final  Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 10000) {
                processNext();
            }
        }
    };

    public MediaCacheManager(Context context, Map<String, String> headers2) {
        // Only the application context is kept, so an Activity passed in is not held by this
        // long-lived object.
        this.context = context.getApplicationContext();
        this.headers = headers2;
        // Sets the shared cacheDir the first time any instance is created. Static callers such as
        // createMediaSource depend on this having run.
        ensureCacheDir(context);
    }

    public static void cancelAllTasks() {
        cancelAll();
    }

    /**
     * Returns null instead of throwing if creating the directory path or the cache fails, so
     * callers must check for null.
     */
    public static Cache getCache(Context context) {
        try {
            ensureCacheDir(context);
            return getOrCreateCache(context, cacheDir);
        } catch (Exception e) {
            return null;
        }
    }

    public static MediaCacheManager create(Context context, @Nullable Map<String, String> headers2) {
        return new MediaCacheManager(context, headers2);
    }

    /**
     * Convenience method that uses a throwaway manager with no headers, with cross-protocol
     * redirects, disk cache and looping turned on. create runs the constructor, which sets
     * cacheDir, so the cacheDir read here is already non-null.
     */
    public static MediaSource createMediaSource(Context context, String url) {
        return create(context, null)
                .buildMediaSource(url, true, true, true, cacheDir, StringDecoder.decode(""));
    }

    @SuppressLint("WrongConstant")
    public static int getContentType(String str, @Nullable String overrideExtension) {
        // Lower-casing with Locale.US makes the prefix check the same on every device locale. A
        // URL with the matched prefix is typed 4; any other URL is typed by Util.inferContentType.
        String normalized = str != null ? str.toLowerCase(Locale.US) : str;
        if (normalized.startsWith(StringDecoder.decode(""))) {
            return 4;
        }
        return inferType(Uri.parse(normalized), overrideExtension);
    }

    public static boolean isUrlCached(Cache cache, String url, int maxPlaylistItems) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Cache entries are keyed by the parsed URI's string form, the same key isCacheComplete
        // uses.
        String key = Uri.parse(url).toString();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        NavigableSet<CacheSpan> cachedSpans = cache.getCachedSpans(key);
        // For URLs without the suffix, any cached span counts as cached, even if only part of the
        // content is stored.
        if (!url.endsWith(StringDecoder.decode(""))) {
            return cachedSpans.size() > 0;
        }
        return isPlaylistCached(cache, url, cachedSpans, maxPlaylistItems);
    }

    /**
     * Checks a cached text file by resolving the lines that start with the file-name prefix
     * against the URL's base, then checking each resulting URL. The first span taken is the one at
     * the lowest position, because a NavigableSet of CacheSpan is ordered by position.
     */
    public static boolean isPlaylistCached(Cache cache, String url, NavigableSet<CacheSpan> cachedSpans, int maxPlaylistItems) {
        if (!cachedSpans.iterator().hasNext()) {
            return false;
        }
        CacheSpan cacheSpan = cachedSpans.iterator().next();
        if (cacheSpan == null) {
            return false;
        }
        if (!cacheSpan.isCached) {
            return false;
        }
        File file = cacheSpan.file;
        if (file == null) {
            return false;
        }
        try {
            // fileName is the text after the last separator and baseUrl is everything up to and
            // including it. Each matching line is appended to baseUrl, so lines are treated as
            // relative paths.
            String fileName = url.substring(url.lastIndexOf(StringDecoder.decode("")) + 1);
            String baseUrl = url.substring(0, url.lastIndexOf(StringDecoder.decode("")) + 1);
            String prefix = fileName.split(StringDecoder.decode(""))[0];
            String content = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
            if (content.length() <= 0) {
                return false;
            }
            String[] lines = content.split("\n");
            List<String> filteredUrls = new ArrayList<>();
            for (String line : lines) {
                if (line.startsWith(prefix)) {
                    filteredUrls.add(baseUrl + line);
                }
            }
            boolean isCached = true;
            // maxPlaylistItems of 0 or less checks every entry; for example, 3 checks only entries
            // 0, 1 and 2. Entries are checked with a limit of -1, so an entry that is itself such
            // a file is checked in full. An empty list of entries yields true.
            for (int i = 0; i < filteredUrls.size(); i++) {
                if (maxPlaylistItems > 0 && maxPlaylistItems <= i) {
                    break;
                }
                if (!isUrlCached(cache, filteredUrls.get(i), -1)) {
                    isCached = false;
                    break;
                }
            }
            return isCached;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isCacheComplete(Cache cache, String url) {
        if (!TextUtils.isEmpty(url)) {
            String key = Uri.parse(url).toString();
            if (!TextUtils.isEmpty(key)) {
                NavigableSet<CacheSpan> spans = cache.getCachedSpans(key);
                if (spans.size() == 0) {
                    return false;
                }
                // The stored length defaults to -1 when it is missing. Since the summed byte count
                // is never negative, a key with spans but no stored length counts as complete.
                // With a stored length of 300 and spans totalling 100 bytes, the result is false.
                long cachedBytes = cache.getContentMetadata(key).get(StringDecoder.decode(""), -1);
                long cachedLength = 0;
                for (CacheSpan cacheSpan : spans) {
                    long cachedBytesLength = cache.getCachedBytes(key, cacheSpan.position, cacheSpan.length);
                    cachedLength += cachedBytesLength;
                }
                if (cachedLength >= cachedBytes) {
                    return true;
                }
            }
            return false;
        }
        // 空地址视为已完成
        return true;
    }

    /**
     * Synchronized so that first calls made at the same time create just one SimpleCache. dir2 is
     * used only on the first call; every later call returns the existing cache whatever directory
     * it passes.
     */
    public static synchronized Cache getOrCreateCache(Context context, File dir2) {
        File cache = dir2;
        if (simpleCache == null) {
            // 536870912 bytes is 512 MiB. Past that size, the least recently used content is
            // evicted.
            simpleCache = new SimpleCache(cache, new LeastRecentlyUsedCacheEvictor(536870912));
        }
        return simpleCache;
    }

    public static void cancelAll() {
        try {
            // The queue is emptied before the running task is cancelled, so a callback that checks
            // pendingTasks.size() finds nothing left to start.
            pendingTasks.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }
    }

    /**
     * 把预加载条目转换为任务放入队列，并通知主线程开始处理
     */
    public static void enqueue(List<PreloadItem> tasks) {
        if (tasks == null) return;
        try {
            // Any earlier pending tasks are dropped, but currentTask is not touched and keeps
            // running.
            pendingTasks.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Iterates over a copy, so changes the caller makes to its own list during the loop do not
        // affect it.
        for (PreloadItem fromTask : new ArrayList<>(tasks)) {
            String url = fromTask.getUrl();
            if (!url.isEmpty() && Patterns.WEB_URL.matcher(url).matches()) {
            }
            PreloadTask toTask = taskPool.acquire();

            toTask.setUrl(url);
            toTask.setPreloadLength(fromTask.getPreloadLength());
            try {
                pendingTasks.add(toTask);
            } catch (Exception e) {
                taskPool.release(toTask);
            }
        }
        // Starting the first task is posted to the main thread instead of being done inline.
        mainHandler.sendEmptyMessage(10000);
    }

    public static Deque getPendingTasks() {
        return pendingTasks;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static void processNext() {
        startNextTask();
    }

    public static void startNextTask() {
        // poll returns null on an empty queue, which also resets currentTask to null, and nothing
        // is started.
        currentTask = pendingTasks.poll();
        if (currentTask == null) return;

        // Each task is started on a new single-thread executor. Its callbacks post 10000 back, so
        // the next poll happens on the main thread.
        Executors.newSingleThreadExecutor().submit(() -> {
            currentTask.start(new PreloadTask.Callback() {
                @Override
                public void onComplete() {
                    if (pendingTasks.size() > 0) {
                        mainHandler.sendEmptyMessage(10000);
                    }
                }

                @Override
                public void onFailed() {
                    if (pendingTasks.size() > 0) {
                        mainHandler.sendEmptyMessage(10000);
                    }
                }

                @Override
                public void onCanceled() {
                    if (pendingTasks.size() > 0) {
                        mainHandler.sendEmptyMessage(10000);
                    }
                }
            });
        });
    }

    public static ArrayList<StreamKey> createStreamKeys() {
        ArrayList<StreamKey> streamKeys = new ArrayList<>();
        // Selects group 0, track 0.
        streamKeys.add(new StreamKey(0, 0));
        return streamKeys;
    }

    public static void ensureCacheDir(Context context) {
        if (cacheDir == null) {
            // Computed once as a subfolder of the directory StorageHelper reports, and reused by
            // every later call.
            cacheDir = new File(StorageHelper.getCacheDir(context).getAbsolutePath(), StringDecoder.decode(""));
        }
    }
    // -------- 内部构建与工厂 --------

    public static int inferType(Uri uri, @Nullable String overrideExtension) {
        return Util.inferContentType(uri, overrideExtension);
    }

    public final MediaItem buildMediaItem(Uri uri) {
        return MediaItem.fromUri(uri);
    }

    public final DataSource.Factory createHttpDataSourceFactory(Context context, boolean allowCrossProtocolRedirects, String userAgent2) {
        // A user agent taken from the headers takes precedence; otherwise one is built from
        // userAgentKey.
        String userAgent = userAgent2 == null ? Util.getUserAgent(context, userAgentKey) : userAgent2;
        HttpDataSource.BaseFactory httpDataSourceFactory = new HttpSourceFactory(
                HttpClientProvider.getClient(), userAgent, allowCrossProtocolRedirects ? null : new DefaultBandwidthMeter.Builder(this.context).build());
        // Instance headers become default properties for every request, and a null or empty map is
        // skipped.
        if (this.headers != null && this.headers.size() > 0) {
            httpDataSourceFactory.setDefaultRequestProperties(this.headers);
        }
        return httpDataSourceFactory;
    }

    public final DataSource.Factory createDefaultDataSourceFactory(Context context, boolean allowCrossProtocolRedirects, String userAgent) {
        // DefaultDataSourceFactory serves local schemes such as file, asset and content itself and
        // hands every other URI to the HTTP factory built here.
        return new DefaultDataSourceFactory(context, allowCrossProtocolRedirects ? null : new DefaultBandwidthMeter.Builder(context).build(),
                createHttpDataSourceFactory(context, allowCrossProtocolRedirects, userAgent));
    }

    public final DataSource.Factory createCacheDataSourceFactory(Context context, boolean enableDiskCache, boolean allowCrossProtocolRedirects, File downloadCacheDir, String userAgent) {
        if (enableDiskCache) {
            // Every call shares the one process-wide cache, so downloadCacheDir takes effect only
            // if this is the first cache created.
            Cache cache = getOrCreateCache(context, downloadCacheDir);
            if (cache != null) {
                isCacheComplete(cache, this.currentUrl);
                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
                cacheDataSourceFactory.setCache(cache);
                cacheDataSourceFactory.setUpstreamDataSourceFactory(createDefaultDataSourceFactory(context, allowCrossProtocolRedirects, userAgent));
                // 2 is CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR: after a cache read error, reads
                // go to the upstream source.
                cacheDataSourceFactory.setFlags(2);
                return cacheDataSourceFactory;
            }
        }
        // When the disk cache is off, or no cache is available, requests go straight to the
        // default factory with no caching.
        return createDefaultDataSourceFactory(context, allowCrossProtocolRedirects, userAgent);
    }

    public MediaSource buildMediaSource(String url, boolean allowCrossProtocolRedirects, boolean enableDiskCache, boolean enablePreloadingOrReuse, File downloadCacheDir,
                                        @Nullable String overrideType) {
        MediaSource proxySource;
        if (sourceFactory != null) {
            proxySource = sourceFactory.createMediaSource(url, allowCrossProtocolRedirects, enableDiskCache, enablePreloadingOrReuse, downloadCacheDir);
        } else {
            proxySource = null;
        }
        if (proxySource != null) {
            return proxySource;
        }
        // Set only when the source is built here, not when the external provider supplied one.
        this.currentUrl = url;
        Uri uri = Uri.parse(url);


        int type = getContentType(url, overrideType);
        // Reads the user agent from the headers under a fixed key; a null result falls back to the
        // built user agent.
        String userAgent = this.headers != null ? this.headers.get(StringDecoder.decode("")) : null;
        MediaSource mediaSource = null;
        // URIs with any scheme other than the one compared here take the network path; a URI with
        // that scheme is read as a raw app resource.
        if (!StringDecoder.decode("").equals(uri.getScheme())) {
            // Type 2 is C.TYPE_HLS. Every other type, including 4 from getContentType, becomes a
            // progressive source.
            if (type == 2) {
                mediaSource = new HlsMediaSource.Factory(createCacheDataSourceFactory(this.context, enableDiskCache, allowCrossProtocolRedirects, downloadCacheDir, userAgent))
                        .createMediaSource(buildMediaItem(uri));
            } else {
                mediaSource = new ProgressiveMediaSource.Factory(createCacheDataSourceFactory(this.context, enableDiskCache, allowCrossProtocolRedirects, downloadCacheDir, userAgent))
                        .createMediaSource(buildMediaItem(uri));
            }
        } else {
            DataSpec dataSpec = new DataSpec(uri);
            final RawResourceDataSource rawDataSource = new RawResourceDataSource(this.context);
            try {
                // The data source is opened right away. If opening fails, the error is printed and
                // the source is still handed to the factory below, which returns this same
                // instance on every call.
                rawDataSource.open(dataSpec);
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }

            DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return rawDataSource;
                }
            };
            MediaSource rawResourceMediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(buildMediaItem(uri));
            // Raw resources are returned before the looping step, so they are never wrapped for
            // looping.
            return rawResourceMediaSource;
        }
        if (enablePreloadingOrReuse) {
            // LoopingMediaSource repeats the network source endlessly when enablePreloadingOrReuse
            // is true.
            return new LoopingMediaSource(mediaSource);
        }
        return mediaSource;
    }
}
