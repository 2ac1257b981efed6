/*
 * Exercises TextOcrTask under Robolectric. setUp points the shared EngineHolder and
 * RecognitionService singletons at a ScanViewStandIn and the app cache directory, and gives the
 * task a presenter that records each callback as a string in events. Each test sets RequestParams,
 * calls recognize, and then pumps the main looper with runUntil until enough events have arrived.
 * It then checks the events, the task's result cache and what the scan view was asked to show.
 * Failure paths are told apart by the numeric code inside the recorded "failed" string.
 */
package app.studio.main.feature.detect.transfer.base.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.core.main.ui.dialog.RecognitionService;
import app.core.main.ui.dialog.EngineHolder;
import app.core.main.ui.dialog.ScanViewStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextOcrTaskTest {
    /**
     * JUnit builds a fresh instance for each test, so these fields start clean every time. The
     * singletons changed in setUp are not rebuilt, which is why setUp reassigns them before every
     * test.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final ScanViewStandIn scanView = new ScanViewStandIn();
    private final TextOcrTask task = new TextOcrTask();

    @Before
    public void setUp() {
        EngineHolder.INSTANCE.setScanView(scanView);
        RecognitionService.INSTANCE.resultDir = ctx.getCacheDir();
        task.setContext(ctx);
        task.setPresenter(new FilterPresenter() {
            public void onLoading() { events.add("loading"); }
            public void onProgress(String message) { events.add("progress"); }
            // A failure keeps its code and message in the recorded string, so tests can match on a
            // prefix such as "failed -1004".
            public void onFailed(String path, int code, String message) { events.add("failed " + code + " " + message); }
        });
    }

    private String photo() throws Exception {
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.RED);
        File f = new File(ctx.getCacheDir(), "photo.png");
        try (FileOutputStream os = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f.getAbsolutePath();
    }

    private void runUntil(int count) throws Exception {
        runUntil(() -> events.size() >= count);
    }

    private static void runUntil(BooleanSupplier done) throws Exception {
        // Polls for at most 20 seconds of wall time. Each pass sleeps 20 ms of real time so work
        // outside the main looper can progress, then advances the main looper by 500 ms so
        // callbacks posted to it run. If the deadline passes, the loop just ends and the
        // assertions that follow report the failure.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void recognizesTextAndShowsTheResult() throws Exception {
        task.setParams(new RequestParams(photo(), "7", "k", "1"));
        task.recognize();
        runUntil(2);
        assertEquals(List.of("loading", "progress"), events);
        // The cache key expected here is the third and fourth params joined, "k" + "1". The
        // recognised text cached under it ends in ".png", and shownResult names a file whose bytes
        // are that same text.
        String text = task.getResultCache().get("k1");
        assertTrue(text.endsWith(".png"));
        assertNotNull(scanView.shownResult);
        assertEquals(text, new String(Files.readAllBytes(new File(scanView.shownResult).toPath())));
        assertEquals(text, scanView.shownParams.resultText);
        assertEquals("7", scanView.shownParams.id);
    }

    @Test
    public void cachedTextSkipsDetection() throws Exception {
        task.setParams(new RequestParams(photo(), "7", "k", "1"));
        // Pre-filling the cache under "k1" makes the task show "hello" as its result, while it
        // still reports loading and progress.
        task.getResultCache().put("k1", "hello");
        task.recognize();
        runUntil(2);
        assertEquals(List.of("loading", "progress"), events);
        assertEquals("hello", new String(Files.readAllBytes(new File(scanView.shownResult).toPath())));
    }

    @Test
    public void failuresReportTheirCode() throws Exception {
        task.setParams(new RequestParams("", "7", "k", "1"));
        task.recognize();
        // An empty path fails at once. The failure is the first event, it is checked without
        // pumping the looper, and no "loading" comes before it.
        assertEquals("failed -1003 " + ctx.getString(app.studio.main.feature.detect.Strings.detect_failed), events.get(0));

        events.clear();
        task.setParams(new RequestParams(new File(ctx.getCacheDir(), "none.png").getPath(), "7", "k", "1"));
        task.recognize();
        runUntil(2);
        // A missing file fails after "loading", so the failure is the second event. The 12
        // characters cover "failed -1004" ("failed", a space, five code characters) and leave out
        // the message.
        assertEquals("failed -1004", events.get(1).substring(0, 12));

        events.clear();
        // With no scan view registered the run fails with -1005. setUp restores the scan view for
        // the next test.
        EngineHolder.INSTANCE.setScanView(null);
        task.setParams(new RequestParams(photo(), "7", "k", "2"));
        task.recognize();
        runUntil(2);
        assertEquals("failed -1005", events.get(1).substring(0, 12));
    }

    @Test
    public void imageTheEngineFindsEmptyFails() throws Exception {
        // A scan view that reports every bitmap as empty drives the -1002 failure.
        EngineHolder.INSTANCE.setScanView(new ScanViewStandIn() {
            @Override
            public boolean isEmptyBitmap(Bitmap bitmap) {
                return true;
            }
        });
        task.setParams(new RequestParams(photo(), "7", "k", "1"));
        task.recognize();
        runUntil(2);
        assertTrue(events.get(1).startsWith("failed -1002"));
    }

    @Test
    public void cancelledTaskReportsNothing() throws Exception {
        task.setParams(new RequestParams(photo(), "7", "k", "1"));
        task.recognize();
        // Cancelling right after recognize still lets the detection finish and fill the cache, but
        // nothing after "loading" reaches the presenter.
        task.logCancel();
        runUntil(() -> task.getResultCache().containsKey("k1")); // the detection runs to its end
        long end = System.currentTimeMillis() + 2_000;
        runUntil(() -> System.currentTimeMillis() > end); // time for what it would have started
        assertEquals(List.of("loading"), events);
    }
}
