/*
 * Checks that event-bus messages reach the result page and the completion screen. It uses a
 * MockWebServer published through the "app.server.url" system property, and keeps every
 * ActivityController so tearDown can take each activity through pause, stop and destroy. Two empty
 * feed answers are queued: the completion screen's first load, and the reload after the VIP
 * message. The test stores a future expiry time, posts message code 6, and expects the page to
 * turn VIP and the feed to be fetched again. It then registers a Listener and checks that starting
 * the import screen with the close type posts code 9 once.
 */
package cn.fenvolor.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.base.core.util.storage.EventHelper;
import app.core.main.flags.FeatureFlags;
import app.tracking.core.model.params.AnalysisParams;
import app.ui.main.result.ResultFragment;
import common.app.core.module.main.IntentExtras;
import fenvolor.CompleteActivity;
import fenvolor.HostActivity;
import fenvolor.ImportActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class VipRefreshEventTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Each controller opened by this test is kept here, so tearDown can shut every activity down
     * before the server stops.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the code of each Message2 it receives, in arrival order.
     */
    public static class Listener implements EventHelper.EventTag {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onMessage(EventHelper.Message2<?> message) {
            codes.add(message.getCode());
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("app.server.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("app.server.url");
        server.shutdown();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Test
    public void theVipRefreshReachesTheResultPageAndTheCompletionScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[]}"));
        // HostActivity is built with a null intent. The result page is then attached through
        // ResultPageTest.open.
        ResultFragment page = ResultPageTest.open(open(HostActivity.class, null));
        open(CompleteActivity.class, new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class)
                .putExtra("", new AnalysisParams()));
        // Waits up to 20 s for the completion screen's first feed request.
        assertNotNull(server.takeRequest(20, TimeUnit.SECONDS));
        assertFalse(page.isVip);

        // A test alone may make the user VIP. VipStateRefresher posts this message once the server's
        // reward status says so; that answer's keys and signature secret are hidden strings (all ""),
        // so it can't verify here and the test posts the refresher's message itself.
        RuntimeEnvironment.getApplication().getSharedPreferences(FeatureFlags.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(FeatureFlags.KEY_EXPIRE_TIME, System.currentTimeMillis() + 60_000L).commit();
        // The expiry is stored one minute ahead before posting code 6, so the VIP state the page
        // reads after the message is still valid.
        EventHelper.post(new EventHelper.Message2<>(6));
        // Idling the main looper delivers the posted message before isVip is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isVip);
        // The second queued answer serves the reload on the same feed path.
        assertEquals("/template/list?query=", server.takeRequest(20, TimeUnit.SECONDS).getPath());

        // the import screen's closing message reaches the bus under the same class
        Listener listener = new Listener();
        // The listener is registered before the import screen is built, so a message it posts
        // during setup is caught. It is removed right after.
        EventHelper.registerOnce(listener);
        ImportActivity imports = open(ImportActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImportActivity.class)
                .putExtra(IntentExtras.getTypeKey(), IntentExtras.getCloseType()));
        EventHelper.remove(listener);
        assertTrue(imports.isFinishing());
        // Exactly one message arrives, with code 9.
        assertEquals(List.of(9), listener.codes);
    }
}
