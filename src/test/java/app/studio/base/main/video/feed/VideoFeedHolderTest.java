/*
 * Exercises the feed page holder inside plain Activities. It covers playing a clip served by
 * MockWebServer, a failed load, the list of picked photos with removal and the next step into
 * import, and the storage prompt shown before the photo picker. Playback and network work run off
 * the main thread, so waitFor alternates advancing the paused main looper with short sleeps. The
 * picked paths and selected index live on a shared view-model instance, which each photo test sets
 * up before building the holder.
 */
package app.studio.base.main.video.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.client.main.common.resource.ResourceViewModel;
import app.studio.base.main.video.VideoItem;
import cn.fenvolor.R;
import fenvolor.ImportActivity;
import fenvolor.MainActivity2;
import fenvolor.VideoPlayerView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedHolderTest {

    /**
     * Each round advances the main looper clock 50 ms so delayed posts fire, then sleeps 5 ms so
     * background threads progress. It returns silently on timeout, so callers assert the condition
     * again afterward.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * The holder's root is added to a FrameLayout that is the content view. The 100 ms idle lets
     * posted layout and list binding run before the test touches views.
     */
    private static VideoFeedHolder feed(Activity activity) {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        VideoFeedHolder holder = new VideoFeedHolder(activity.getLayoutInflater(), parent);
        parent.addView(holder.getRootView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return holder;
    }

    /** A silent clip: 3 s of 8 kHz mono 16-bit PCM in a WAV file. */
    private static byte[] clip() {
        // 48000 data bytes come from 8000 samples/s × 2 bytes × 3 s. The header is 44 bytes and
        // the RIFF size is 36 + data. Byte rate 16000 is 8000 × 2, and block align is 2 for mono
        // 16-bit. The samples stay zero from allocate, hence a silent clip.
        int data = 48000;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(data);
        return b.array();
    }

    @Test
    public void bindsAVideoAndPlaysItToTheEndPausingWhileHidden() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoFeedHolder holder = feed(activity);
        // The item's ratio of 0.5 reaches the video view as a float.
        holder.bind(new VideoItem(7, 0.5, null), 0);
        assertEquals(0.5f, holder.videoView.ratio, 0f);
        VideoPlayerView player = holder.videoView.getPlayVideoView();

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(clip())));
            server.start();
            holder.playVideo(server.url("/feed/clip.wav").toString(), 0);
            waitFor(() -> holder.progressBar.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, holder.progressBar.getVisibility());
            // Hiding the holder hides the progress bar. Two seconds of looper time while hidden
            // leave isActive true, so playback has not run to the end while hidden.
            holder.onVisibilityChanged(false);
            assertEquals(View.GONE, holder.progressBar.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(holder.isActive);

            // Shown again, the 3 s clip plays out and isActive turns false.
            holder.onVisibilityChanged(true);
            waitFor(() -> !holder.isActive);
            assertFalse(holder.isActive);
        }
    }

    @Test
    public void aVideoThatFailsToLoadIsNotCountedAsWatched() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoFeedHolder holder = feed(activity);
        VideoPlayerView player = holder.videoView.getPlayVideoView();
        try (MockWebServer server = new MockWebServer()) {
            // Every request gets a 404, so the player ends with an error. isActive stays true
            // afterward, so a failed load is not treated like a clip watched to the end.
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setResponseCode(404);
                }
            });
            server.start();
            holder.playVideo(server.url("/feed/gone.mp4").toString(), 0);
            waitFor(() -> player.player.getPlayerError() != null);
            assertNotNull(player.player.getPlayerError());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(holder.isActive);
        }
    }

    @Test
    public void pickedPhotosAreSelectedOrOfferedForRemovalThenNextOpensImport() throws Exception {
        // The list holds an existing temp file and a ".gone" path with no file behind it. Tapping
        // the item at position 1 opens a ConfirmDialog, and its button drops that path, leaving
        // one.
        File photo = File.createTempFile("photo", ".jpg");
        List<String> paths = ResourceViewModel.holder.getInstance().getPaths();
        paths.clear();
        paths.add(photo.getPath());
        paths.add(photo.getPath() + ".gone");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoFeedHolder holder = feed(activity);
        RecyclerView list = holder.getRootView().findViewById(R.id.ad7);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        dialog.findViewById(R.id.tf).performClick();
        assertEquals(1, paths.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Tapping the remaining photo selects index 0. The next button then starts ImportActivity
        // with the path under the empty-string extra and sets analyticsSent.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tt).performClick();
        assertEquals(0, ResourceViewModel.holder.getInstance().getSelectedIndex());
        holder.getRootView().findViewById(R.id.a8x).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photo.getPath(), started.getStringExtra(""));
        assertTrue(ImportActivity.analyticsSent);
    }

    @Test
    public void pickingAPhotoAsksOnceForStorageThenOpensThePickerWhenAllowed() {
        // The selection is reset to -1 first because the view-model instance is shared with the
        // other photo test.
        ResourceViewModel.holder.getInstance().setSelectedIndex(-1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoFeedHolder holder = feed(activity);
        View pick = holder.getRootView().findViewById(R.id.bo);

        // Without the permission, the click shows StoragePermissionDialog, and its button starts
        // no activity.
        pick.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StoragePermissionDialog);
        assertEquals(activity.getString(R.string.amq), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.tf).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After the permission is granted, a second click shows no new dialog, since the latest
        // dialog is unchanged. It starts MainActivity2 for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        pick.performClick();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity2.class.getName(), started.getComponent().getClassName());
    }
}
