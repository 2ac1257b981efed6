/*
 * Tests splash ads at three levels: SplashAdLoader's state and callbacks, CsjSplashPresenter's
 * listener events, and the SplashActivity flow on to MainActivity, including a cooldown and a
 * config served by app.server.StandInServer. Splash settings are JSON keyed by launch type, set
 * through AdSettings or served, and AdStandIn.fill decides whether an ad loads. Tests advance the
 * main looper by fixed spans so skip, timeout and display timers fire. They clear static stores
 * such as CooldownStore.preferences first, because those outlive a single test.
 */
package cn.fenvolor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import ads.standin.AdStandIn;
import app.ads.feed.CsjSplashPresenter;
import app.ads.mediation.core.AdError;
import app.ads.mediation.core.AdErrorType;
import app.ads.mediation.core.base.SplashListener;
import app.ads.mediation.feed.config.AdSlot;
import app.base.common.util.ads.SplashAdConfig;
import app.launch.splash.ad.model.SplashType;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import lib.sdk.core.impl.base.ads.AdSettings;
import splash.loader.EventHub;
import splash.loader.SplashAdLoader;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void splashAdShowsAndGoesOnWhenSkippedOrNotFilled() {
        AppCompatActivity activity = AdTestSupport.host();
        FrameLayout container = AdTestSupport.container(activity);
        // Each entry in the config, keyed by launch type, holds a unitId and a placementId.
        AdSettings.INSTANCE.setSplashConfig("{\"cold\":{\"unitId\":\"unit\",\"placementId\":\"placement\"}}");
        SplashAdLoader loader = new SplashAdLoader();
        AtomicInteger shown = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();
        // showAd hands the ready presenter to the first callback, which calls load to put the ad
        // into the container and count the show. The second callback counts failures.
        loader.showAd(SplashType.FIRST, presenter -> {
            loader.load(SplashType.FIRST, container, presenter, () -> {
                shown.incrementAndGet();
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        }, () -> {
            failed.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the loader is in its Shown state and the container holds the ad's "Ad"
        // view.
        assertTrue(loader.state instanceof SplashAdLoader.Shown);
        assertNotNull(AdTestSupport.find(container, "Ad"));
        AdTestSupport.find(container, "Skip").performClick();
        // Six seconds of looper time let the skip and any pending timers complete, and the show
        // callback has run exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, shown.get());

        AdStandIn.fill = false;
        // With fill off the presenter callback is never reached. The failure callback runs once
        // and the loader ends in Failed.
        loader.showAd(SplashType.COLD, p -> kotlin.Unit.INSTANCE, () -> {
            failed.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failed.get());
        assertTrue(loader.state instanceof SplashAdLoader.Failed);
    }

    @Test
    public void splashAdWithoutPlacementOrAfterDestroyLoadsNothing() {
        AdTestSupport.host();
        SplashAdLoader loader = new SplashAdLoader();
        AtomicInteger failed = new AtomicInteger();
        loader.showAd(SplashType.HOT, p -> kotlin.Unit.INSTANCE, () -> {
            failed.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        // No HOT placement is set in this test. The failure is counted without idling, so it is
        // reported synchronously, and the state is ErrorState.
        assertEquals(1, failed.get());
        assertTrue(loader.state instanceof SplashAdLoader.ErrorState);
        // After destroy(HOT), a later showAd does not report failure again, even once a hot
        // placement is configured.
        loader.destroy(SplashType.HOT);
        AdSettings.INSTANCE.setSplashConfig("{\"hot\":{\"unitId\":\"u\",\"placementId\":\"p\"}}");
        loader.showAd(SplashType.HOT, p -> kotlin.Unit.INSTANCE, () -> {
            failed.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(1, failed.get());
    }

    @Test
    public void csjSplashPresenterReportsShowClickSkipAndTimeout() {
        AppCompatActivity activity = AdTestSupport.host();
        FrameLayout container = AdTestSupport.container(activity);
        StringBuilder events = new StringBuilder();
        SplashListener listener = new SplashListener() {
            public void onAdSkipped() { events.append("skip "); }
            public void onAdImpression() { events.append("show "); }
            public void onAdClicked() { events.append("click "); }
            public void onAdDismissed() { events.append("close "); }
            public void onAdFailed(AdError error) { events.append(error.getType()).append(' '); }
        };
        CSJSplashAd ad = new CSJSplashAd("code");
        ad.createSplashView(activity);
        CsjSplashPresenter presenter = new CsjSplashPresenter(ad, new AdSlot("slot"));
        presenter.setListener(listener);
        // Events are recorded in the order the listener sees them: the impression on show, then
        // the Ad click, the Skip click, and the close with CLOSE_TIME_OVER, which appears as
        // "close" after "skip".
        presenter.show(container);
        shadowOf(Looper.getMainLooper()).idle();
        AdTestSupport.find(container, "Ad").performClick();
        AdTestSupport.find(container, "Skip").performClick();
        ad.close(CSJSplashAd.CLOSE_TIME_OVER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("show click skip close ", events.toString());

        AdStandIn.fill = false;
        events.setLength(0);
        CSJSplashAd silent = new CSJSplashAd("code");
        silent.createSplashView(activity);
        CsjSplashPresenter timed = new CsjSplashPresenter(silent, new AdSlot("slot"));
        timed.setListener(listener);
        timed.show(container);
        // With no fill, five seconds pass with nothing shown. The listener gets a TIMEOUT failure,
        // the presenter removes what it added to the container, and it reports that it is not
        // ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(AdErrorType.TIMEOUT + " ", events.toString());
        assertEquals(0, container.getChildCount());
        assertTrue(!timed.isAdReady());
    }

    @Test
    public void csjSplashPresenterDestroyedBeforeTheShowReportsNoTimeout() {
        AppCompatActivity activity = AdTestSupport.host();
        FrameLayout container = AdTestSupport.container(activity);
        StringBuilder events = new StringBuilder();
        AdStandIn.fill = false;
        CSJSplashAd silent = new CSJSplashAd("code");
        silent.createSplashView(activity);
        CsjSplashPresenter presenter = new CsjSplashPresenter(silent, new AdSlot("slot"));
        presenter.setListener(new SplashListener() {
            public void onAdSkipped() { events.append("skip "); }
            public void onAdImpression() { events.append("show "); }
            public void onAdClicked() { events.append("click "); }
            public void onAdDismissed() { events.append("close "); }
            public void onAdFailed(AdError error) { events.append(error.getType()).append(' '); }
        });
        presenter.show(container);
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying before the timeout fires suppresses the TIMEOUT report and leaves the splash
        // view in the container.
        presenter.destroyAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("", events.toString());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void skippingTheSplashAdGoesHomeAndTheCooldownSkipsTheNextAd() {
        AdStandIn.fill = true;
        // CooldownStore.preferences is static, so it is cleared to drop any state from earlier
        // tests.
        splash.loader.CooldownStore.preferences = null;
        // Marking the user agreement as given skips the agreement dialog, so the splash goes
        // straight to its ad.
        EventHub.Companion.setAgreed(org.robolectric.RuntimeEnvironment.getApplication(), true);
        AdSettings.INSTANCE.setSplashConfig("{\"cold\":{\"unitId\":\"unit\",\"placementId\":\"placement\"},\"hot\":{\"unitId\":\"unit\",\"placementId\":\"placement\"}}");
        // The value "60000" is stored for this test and put back to "0" in the finally block, so
        // later tests run without it.
        base.storage.prefs.PreferenceStore.putString("", "60000");
        try {
            fenvolor.SplashActivity splash = org.robolectric.Robolectric.buildActivity(fenvolor.SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            android.view.View container = splash.findViewById(cn.fenvolor.R.id.splash_ad_container);
            // Skipping the ad sends the app on to MainActivity.
            AdTestSupport.find(container, "Skip").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fenvolor.MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

            fenvolor.SplashActivity again = org.robolectric.Robolectric.buildActivity(fenvolor.SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Launched right after the first, SplashActivity adds no ad and starts MainActivity
            // directly.
            assertEquals(0, ((android.view.ViewGroup) again.findViewById(cn.fenvolor.R.id.splash_ad_container)).getChildCount());
            assertEquals(fenvolor.MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            base.storage.prefs.PreferenceStore.putString("", "0");
        }
    }

    @Test
    public void theServersSplashConfigShowsTheAdOnTheNextLaunch() throws Exception {
        AdStandIn.fill = true;
        splash.loader.CooldownStore.preferences = null;
        app.server.StandInServer server = app.server.StandInServer.start();
        try {
            org.json.JSONObject placement = new org.json.JSONObject().put("unitId", "unit").put("placementId", "placement");
            // The server answers the splash_ad_config setting with the same placement for cold and
            // hot launches.
            server.settings.put("splash_ad_config", new org.json.JSONObject().put("cold", placement).put("hot", placement));
            fenvolor.SplashActivity first = org.robolectric.Robolectric.buildActivity(fenvolor.SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // No agreement has been given on this launch, so the agreement dialog appears and is
            // accepted. No ad is shown on this first launch.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(cn.fenvolor.R.id.btn_agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((android.view.ViewGroup) first.findViewById(cn.fenvolor.R.id.splash_ad_container)).getChildCount());
            // MainActivity is built from the intent the splash started. The loop below then waits
            // for the cold placement to appear in SplashAdConfig, for up to 200 rounds of 100 ms,
            // about 20 seconds.
            org.robolectric.Robolectric.buildActivity(fenvolor.MainActivity.class, shadowOf(first).getNextStartedActivity()).setup();
            for (int i = 0; i < 200 && SplashAdConfig.coldSplash.getPlacementId().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }

            // With the placement known, the next launch stays on the splash. No activity is
            // started yet, and the container shows the ad until Skip sends the app to
            // MainActivity.
            fenvolor.SplashActivity next = org.robolectric.Robolectric.buildActivity(fenvolor.SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(next).getNextStartedActivity());
            android.view.View container = next.findViewById(cn.fenvolor.R.id.splash_ad_container);
            assertNotNull(AdTestSupport.find(container, "Ad"));
            AdTestSupport.find(container, "Skip").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fenvolor.MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The server is stopped even if an assertion fails.
            server.stop();
        }
    }
}
