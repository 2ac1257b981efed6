/*
 * Drives the completion screen under Robolectric against a local MockWebServer, whose base URL
 * reaches the app through the "app.server.url" system property set before each activity is built.
 * open() launches the screen with editor analysis params. It then pumps the main looper until the
 * progress bar is no longer visible, so the assertions run after the feed answer has been handled.
 * One test serves a two-item JSON list and checks the request path, the item count, the video
 * dialog after a tap and the jump home from the menu. The other answers 500 and checks the error
 * view, the toast and the back button.
 */
package cn.fenvolor.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.filter.core.module.feedback.dialog.WatchVideoDialogFragment;
import app.tracking.core.model.params.AnalysisParams;
import cn.fenvolor.R;
import fenvolor.CompleteActivity;
import fenvolor.MainActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CompleteScreenTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The property must be in place before any activity is built so the screen's client
        // targets this server. tearDown clears it before shutdown so a later test cannot pick up a
        // port that is already closed.
        System.setProperty("app.server.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.server.url");
        server.shutdown();
    }

    private CompleteActivity open() throws Exception {
        AnalysisParams params = new AnalysisParams();
        params.pageName = "editor";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class).putExtra("", params);
        CompleteActivity activity = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
        // The 20 s wall-clock cap means a spinner that never hides ends the loop and lets the
        // asserts fail, rather than hanging the run.
        long end = System.currentTimeMillis() + 20_000;
        while (activity.findViewById(R.id.circle_co_progress_bar).getVisibility() == View.VISIBLE
                && System.currentTimeMillis() < end) {
            // The real sleep gives the network thread time to deliver the response. idle() then
            // runs whatever callbacks it posted to the paused main looper.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Moves the main looper clock one second forward before every click, so two clicks in one test
     * are always a second apart on the app's clock.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click guard
        view.performClick();
    }

    @Test
    public void showsTheFeedATapAsksToWatchAVideoAndTheMenuGoesHome() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"title\":\"Retro\",\"url\":\"http://t/1\"},{\"title\":\"Film\",\"url\":\"http://t/2\"}]}"));
        CompleteActivity activity = open();
        // takeRequest returns the first recorded request. The feed is asked for once, on this path
        // with an empty query.
        assertEquals("/template/list?query=", server.takeRequest().getPath());
        RecyclerView feed = activity.findViewById(R.id.rv_complete_content);
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // two calls, getChildAt(0) below would return null.
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 1920);
        assertEquals(2, feed.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_error_loading).getVisibility());

        click(feed.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by type among the attached support fragments; a null result
        // means the tap opened no such dialog.
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WatchVideoDialogFragment).findFirst().orElse(null));

        click(activity.findViewById(R.id.iv_complete_menu));
        // getNextStartedActivity pops the intent recorded by the last startActivity, so this reads
        // the start caused by the menu click.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedFeedShowsTheErrorViewAndSaysSo() throws Exception {
        // Status 500 with an empty JSON object is the failure case: open() still returns once the
        // spinner hides.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        CompleteActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_error_loading).getVisibility());
        assertEquals(activity.getString(R.string.gp), ShadowToast.getTextOfLatestToast());

        // The back arrow alone finishes the screen, even when the feed failed.
        click(activity.findViewById(R.id.iv_complete_back));
        assertTrue(activity.isFinishing());
    }
}
