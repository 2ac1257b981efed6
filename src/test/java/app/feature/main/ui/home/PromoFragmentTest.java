/*
 * Drives the promo page against a local mock HTTP server. It checks that the first fetch fills the
 * banner column and shows a popup, that a banner tap opens a view intent for its URL, and that a
 * downward drag on the bar fetches again. Before each test the server URL is published through the
 * "app.server.url" system property, and it is cleared after. The await helper keeps idling the
 * Robolectric main looper, so results posted to the main thread from background loads get
 * delivered.
 */
package app.feature.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.base.core.common.home.ui.presenter.Presenter;
import app.feature.main.ui.widget.promo.bar.PromoBarFactory;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The URL is read only after start(), because url() needs the port the server bound; "/"
        // gives the root path.
        System.setProperty("app.server.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared before shutdown, so a later test never picks up the address of a
        // stopped server.
        System.clearProperty("app.server.url");
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to 20 seconds. The condition is checked again after the loop,
        // so a timeout fails the assertion instead of returning quietly.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Idling the main looper runs the tasks posted to it. Without this, results delivered
            // on the main thread would never arrive in a Robolectric test.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String banners(String... links) {
        StringBuilder list = new StringBuilder();
        for (String link : links) {
            list.append(list.length() == 0 ? "" : ",").append("{\"title\":\"b\",\"image\":\"\",\"url\":\"").append(link).append("\"}");
        }
        // Every body carries code 0 and exactly one popup, so the popup is present after either
        // fetch.
        return "{\"code\":0,\"data\":{\"banners\":[" + list + "],\"popups\":[{\"title\":\"p\",\"image\":\"\",\"url\":\"x\"}]}}";
    }

    private static void touch(View view, int action, float y) {
        // x is fixed at 100 and only y varies. Down at 10, move to 200 and up at 600 make a
        // 590-pixel downward drag.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0);
        view.dispatchTouchEvent(event);
        // The obtained event goes back to the pool once it has been dispatched.
        event.recycle();
    }

    @Test
    public void bannersLoadOpenOnTapAndReloadOnPull() throws Exception {
        server.enqueue(new MockResponse().setBody(banners("https://a.test/1", "https://a.test/2")));
        // MockWebServer serves bodies in enqueue order: the first load gets two banners and the
        // reload gets one.
        server.enqueue(new MockResponse().setBody(banners("https://a.test/3")));
        // the page's own view set-up (initViews) can't run here: its colour is an empty hidden string;
        // this wires the bar and presenter to the page as it does
        PromoFragment fragment = new PromoFragment();
        fragment.promoBar = PromoBarFactory.create(RuntimeEnvironment.getApplication());
        fragment.promoBar.setListener(fragment);
        fragment.presenter = new Presenter();
        fragment.presenter.attachView(fragment);
        fragment.resetPresenter();

        // The banner rows sit two levels down, in the first child of the bar's first child. That
        // column's child count equals the number of banners shown.
        ViewGroup column = (ViewGroup) ((ViewGroup) fragment.promoBar.getChildAt(0)).getChildAt(0);
        await(() -> column.getChildCount() == 2);
        View popup = fragment.promoBar.getPopupView();
        assertEquals(View.VISIBLE, popup.getVisibility());
        popup.performClick();
        assertEquals(View.GONE, popup.getVisibility());

        column.getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://a.test/2", opened.getDataString());

        touch(fragment.promoBar, MotionEvent.ACTION_DOWN, 10);
        touch(fragment.promoBar, MotionEvent.ACTION_MOVE, 200);
        touch(fragment.promoBar, MotionEvent.ACTION_UP, 600);
        // Only the second body has one banner, so a count of 1 shows the reload replaced the list.
        // A request count of 2 then means exactly one extra fetch.
        await(() -> column.getChildCount() == 1);
        assertEquals(2, server.getRequestCount());
    }
}
