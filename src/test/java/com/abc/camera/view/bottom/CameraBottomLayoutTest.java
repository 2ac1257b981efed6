/*
 * Runs the camera bottom bar against two local servers: one answers the filter list route, and the
 * other serves a filter's info and image files. The bar loads its list off the main thread, so the
 * test polls with await, which idles the main looper between checks, until the adapter holds both
 * filters. Picking the first filter must download its files and report one descriptor to the
 * listener. Picking the second, whose file paths lead to no server, must toast and store nothing.
 * Both servers are stopped in finally, so a failed assertion does not leave them running.
 */
package com.abc.camera.view.bottom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.server.StandInServer;
import cn.fenvolor.R;
import lib.camera.effect.filter.core.provider.EffectDescriptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class CameraBottomLayoutTest {

    @Test
    public void filterBarListsTheServersFiltersAndDownloadsThePickedOne() throws Exception {
        byte[] image = {1, 2, 3, 4};
        MockWebServer files = new MockWebServer();
        // MockWebServer answers in enqueue order whatever the path: the first fetch gets "{}" and
        // the second gets the four image bytes, so the download must ask for the info before the
        // image.
        files.enqueue(new MockResponse().setBody("{}"));
        files.enqueue(new MockResponse().setBody(new Buffer().write(image)));
        files.start();
        StandInServer server = StandInServer.start();
        // One scene, "warm", holding two filters with ids 7 and 8.
        server.route("/filter/list", (path, request) -> new JSONArray().put(new JSONObject().put("scene", "warm")
                .put("filters", new JSONArray().put(new JSONObject().put("id", 7).put("name", "Sun")
                        .put("info", files.url("/7/info").toString()).put("image", files.url("/7/image").toString()))
                        // a filter whose files the server has no service for
                        .put(new JSONObject().put("id", 8).put("name", "Moon").put("info", "8/info").put("image", "8/image")))));
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            CameraBottomLayout bar = new CameraBottomLayout(activity, null);
            activity.setContentView(bar);
            List<String> calls = new ArrayList<>();
            List<EffectDescriptor> picked = new ArrayList<>();
            bar.setListener(new CameraBottomLayout.CaptureListener() {
                public void onCaptureStart() { calls.add("capture"); }
                public int getCameraState() { return 3; }
                public void onZoomChanged(int zoom) { }
                public void onCancel() { calls.add("cancel"); }
                public void onEffectSelected(EffectDescriptor desc) { picked.add(desc); }
            });
            bar.setupFilterList();
            // The list arrives from a background load, so the test waits up to 20 seconds for both
            // items.
            await(() -> bar.adapter.getItemCount() == 2);

            bar.findViewById(R.id.fy).performClick();
            assertTrue(bar.isListVisible());
            assertEquals(View.VISIBLE, bar.filterList.getVisibility());
            item(bar.filterList, 0).performClick();
            await(() -> !picked.isEmpty());
            assertEquals(7, picked.get(0).id);
            // The file written at localPath must match the four bytes served.
            assertArrayEquals(image, Files.readAllBytes(new File(picked.get(0).localPath).toPath()));
            // The first request recorded on the list route must carry exactly {"type":1}.
            assertEquals(new JSONObject().put("type", 1).toString(), server.requests().get(0).toString());

            item(bar.filterList, 1).performClick();
            await(() -> activity.getString(R.string.ady).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, picked.size());
            // The failed download must not leave an info file behind for filter 8.
            assertTrue(!new File(activity.getFilesDir(), "filters/8/info.json").exists());

            bar.findViewById(R.id.aqw).performClick();
            bar.findViewById(R.id.ah9).performClick();
            bar.findViewById(R.id.fy).performClick();
            // Only capture and cancel reach the listener, in that order, and the list ends hidden.
            assertEquals(List.of("capture", "cancel"), calls);
            assertTrue(!bar.isListVisible());
        } finally {
            server.stop();
            files.shutdown();
        }
    }

    private static View item(RecyclerView list, int position) {
        // requestLayout comes first, so rows added since the last pass are laid out at 1080 by 200
        // and have a holder.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Real time must pass for the background threads, and idling then runs what they
            // posted to the main thread; a timeout ends in the final failed assertion.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
