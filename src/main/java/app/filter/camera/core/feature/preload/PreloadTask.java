/*
 * Downloads the first preloadLength bytes of a URL, or the whole resource when the length is 0 or
 * less, into the cache held by MediaCacheManager. It reads through a CacheDataSource whose
 * upstream is HTTP and reports the outcome as complete, failed or canceled. Tasks come from and go
 * back to Pool, which resets every field, so a caller sets the URL and length after acquire and
 * before start. start blocks the calling thread, while cancel may come from another thread and
 * stops the writer once it exists.
 */
package app.filter.camera.core.feature.preload;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import app.studio.base.main.video.feed.MediaCacheManager;

/**
 * Fetches the start of a video into the player's cache, so that it plays at once when shown.
 */
public final class PreloadTask {

    public interface Callback {
        void onComplete();

        void onFailed();

        void onCanceled();
    }

    /** Reuses finished tasks. */
    public static final class Pool {
        private static final Pool INSTANCE = new Pool();
        private final Deque<PreloadTask> free = new ArrayDeque<>();

        public static Pool getInstance() {
            return INSTANCE;
        }

        /**
         * Push and poll both work at the head, so the most recently released task is reused first;
         * a new one is made when none are free.
         */
        public synchronized PreloadTask acquire() {
            PreloadTask task = free.poll();
            return task != null ? task : new PreloadTask();
        }

        /**
         * The task's state is wiped here and it may be handed out again, so the caller must not
         * keep using it after release.
         */
        public synchronized void release(PreloadTask task) {
            task.url = null;
            task.preloadLength = 0;
            task.canceled = false;
            task.writer = null;
            free.push(task);
        }
    }

    private String url;
    private long preloadLength;
    /**
     * volatile so that a cancel from another thread is seen by start, and the writer start creates
     * is seen by cancel.
     */
    private volatile boolean canceled;
    private volatile CacheWriter writer;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setPreloadLength(long preloadLength) {
        this.preloadLength = preloadLength;
    }

    /** Downloads into the cache on the calling thread and tells the callback how it ended. */
    public void start(Callback callback) {
        Cache cache = MediaCacheManager.simpleCache;
        // With no cache or no URL, it fails at once without building a data source.
        if (cache == null || url == null || url.isEmpty()) {
            callback.onFailed();
            return;
        }
        CacheDataSource dataSource = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new HttpSourceFactory(HttpClientProvider.getClient(), null, null))
                .createDataSource();
        DataSpec spec = new DataSpec.Builder()
                .setUri(Uri.parse(url))
                .setLength(preloadLength > 0 ? preloadLength : C.LENGTH_UNSET)
                .build();
        writer = new CacheWriter(dataSource, spec, null, null);
        try {
            // A cancel that arrived before this point ends the task here, without any network
            // request.
            if (canceled) {
                callback.onCanceled();
                return;
            }
            writer.cache();
            callback.onComplete();
        } catch (IOException e) {
            // An IOException after cancel is reported as a cancellation rather than a failure.
            if (canceled) {
                callback.onCanceled();
            } else {
                callback.onFailed();
            }
        }
    }

    public void cancel() {
        canceled = true;
        // The writer is read once into a local because start may set it concurrently. If it is
        // still null, the flag alone stops start at its check.
        CacheWriter current = writer;
        if (current != null) {
            current.cancel();
        }
    }
}
