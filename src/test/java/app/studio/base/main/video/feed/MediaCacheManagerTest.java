/*
 * Runs the video cache helper against a local MockWebServer. One test preloads the first 4096
 * bytes of a clip and polls the cache until they land. Others build a looping ExoPlayer source,
 * and cover empty addresses and cancelling pending preload tasks. Each test gets the cache through
 * getCache with the application context.
 */
package app.studio.base.main.video.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.filter.camera.core.feature.model.PreloadItem;
import app.filter.camera.core.feature.preload.PreloadTask;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaCacheManagerTest {

    @Test
    public void preloadFetchesTheStartOfAVideoIntoTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Cache cache = MediaCacheManager.getCache(context);
        try (MockWebServer server = new MockWebServer()) {
            // The server answers once with a 206 partial response covering bytes 0–4095 of a
            // 10000-byte resource. The body holds 4096 zero bytes, matching a request for the
            // first 4096 bytes.
            server.enqueue(new MockResponse().setResponseCode(206)
                    .setHeader("Content-Range", "bytes 0-4095/10000")
                    .setBody(new Buffer().write(new byte[4096])));
            server.start();
            String url = server.url("/feed/clip.mp4").toString();
            assertFalse(MediaCacheManager.isCacheComplete(cache, url));

            // An item with length 4096 must become the Range header bytes=0-4095, because the end
            // is inclusive: 4096 - 1. Idling the main looper lets the enqueue start its task.
            MediaCacheManager.enqueue(Collections.singletonList(new PreloadItem(url, 4096)));
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest();
            assertEquals("bytes=0-4095", request.getHeader("Range"));
            // The download writes from another thread, so the test polls every 20 ms for up to 20
            // s. The assert after the loop catches a timeout.
            long deadline = System.currentTimeMillis() + 20_000;
            while (cache.getCachedBytes(url, 0, 4096) < 4096 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals(4096, cache.getCachedBytes(url, 0, 4096));
            // Once the 4096 requested bytes are cached, the helper counts the URL as complete,
            // even though the server reported 10000 bytes in total. The pending task list is also
            // empty afterward.
            assertTrue(MediaCacheManager.isCacheComplete(cache, url));
            assertTrue(MediaCacheManager.getPendingTasks().isEmpty());
        }
    }

    @Test
    public void aPlainVideoAddressBuildsALoopingSourceOfThatAddress() {
        String url = "https://example.com/feed/clip.mp4";
        MediaSource source = MediaCacheManager.createMediaSource(RuntimeEnvironment.getApplication(), url);
        assertTrue(source instanceof LoopingMediaSource);
        assertEquals(Uri.parse(url), source.getMediaItem().playbackProperties.uri);
    }

    @Test
    public void emptyAddressesAndCancel() {
        Cache cache = MediaCacheManager.getCache(RuntimeEnvironment.getApplication());
        // An empty address counts as complete, yet is not counted as cached for length 0.
        assertTrue(MediaCacheManager.isCacheComplete(cache, ""));
        assertFalse(MediaCacheManager.isUrlCached(cache, "", 0));

        // A pool task added to the pending list by hand is cleared by cancelAllTasks.
        MediaCacheManager.getPendingTasks().add(PreloadTask.Pool.getInstance().acquire());
        MediaCacheManager.cancelAllTasks();
        assertTrue(MediaCacheManager.getPendingTasks().isEmpty());
    }
}
