/*
 * Checks the start flow: a first start asks for privacy consent and opens home on agreement, later
 * starts skip the prompt, and a hot splash only closes. Tapping disagree twice exits, and home
 * without consent bounces back to the splash. A configured splash ad holds home back until its
 * time runs out. launch, launcherIntent and startToHomeController are also used by
 * PhoneSignInTest. The agreement in EventHub and the static ad settings persist beyond a single
 * activity, so several tests set them explicitly first.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.standin.AdStandIn;
import cn.fenvolor.R;
import splash.loader.CooldownStore;
import home.main.DefaultMainFragment;
import lib.sdk.core.impl.base.ads.AdSettings;
import splash.loader.EventHub;

/** The start: splash, privacy consent, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs the splash through create, start and resume, then drains the main looper so posted work
     * such as showing the consent dialog has run.
     */
    static SplashActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    static Intent launcherIntent() {
        // An explicit intent to the splash with no action or category.
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /** Agrees to the terms on a first start, then opens the home screen the splash leads to. */
    static MainActivity startToHome() {
        return startToHomeController().get();
    }

    /**
     * Needs a start with no stored agreement; otherwise there is no latest dialog and the agree
     * click throws a NullPointerException. Returns the controller after setup so callers can drive
     * home's lifecycle.
     */
    static ActivityController<MainActivity> startToHomeController() {
        SplashActivity splash = launch(launcherIntent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void firstStartAsksConsentThenOpensHome() {
        SplashActivity splash = launch(launcherIntent());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // While the consent dialog is up, the splash has started nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        consent.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(consent.isShowing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // After agreeing, EventHub reports ready for this context.
        assertTrue(EventHub.Companion.isReady(splash));

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.fragment instanceof DefaultMainFragment);
        assertTrue(home.fragment.isResumed());
    }

    @Test
    public void laterStartsSkipConsentAndAHotSplashOnlyCloses() {
        // Stores the agreement directly, as a previous first start would have.
        EventHub.Companion.setAgreed(RuntimeEnvironment.getApplication(), true);
        SplashActivity second = launch(launcherIntent());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // the splash shown again over a running app (startFirstLaunch) closes without a new home screen
        SplashActivity.Companion.startFirstLaunch(second);
        // The intent that startFirstLaunch started is launched as the hot splash.
        SplashActivity hot = launch(shadowOf(second).getNextStartedActivity());
        assertTrue(hot.firstLaunch);
        assertTrue(hot.isFinishing());
        assertNull(shadowOf(hot).getNextStartedActivity());
    }

    @Test
    public void disagreeTwiceClosesTheApp() {
        SplashActivity splash = launch(launcherIntent());
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView disagree = consent.findViewById(R.id.btn_disagree);

        // The first tap does not close the dialog. It swaps the visible title and relabels the
        // button with the exit text.
        disagree.performClick();
        assertTrue(consent.isShowing());
        assertEquals(View.VISIBLE, consent.findViewById(R.id.titleView2).getVisibility());
        assertEquals(View.GONE, consent.findViewById(R.id.titleView).getVisibility());
        assertEquals(splash.getString(R.string.nc_camera_disagree_then_exit), disagree.getText().toString());

        // Moves the looper clock a second forward, so the two taps do not fall at the same
        // instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        disagree.performClick();
        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Exiting this way leaves the agreement unset.
        assertFalse(EventHub.Companion.isAgreed(splash));
    }

    @Test
    public void homeWithoutConsentRestartsFromTheSplash() {
        // Built with no intent and no stored agreement, home finishes immediately and starts the
        // splash.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashAdShowsBeforeHomeWhenAPlacementIsSet() {
        // Both the cold and hot entries name a unit id and a placement id.
        AdSettings.INSTANCE.setSplashConfig("{\"cold\":{\"unitId\":\"unit\",\"placementId\":\"placement\"},\"hot\":{\"unitId\":\"unit\",\"placementId\":\"placement\"}}");
        AdStandIn.fill = true;
        CooldownStore.preferences = null; // statics outlive a test's application
        EventHub.Companion.setAgreed(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = launch(launcherIntent());
        // With an ad filled, the splash places an ad view in its container and does not start home
        // yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ViewGroup ad = splash.findViewById(R.id.splash_ad_container);
        assertTrue(ad.getChildCount() > 0);
        // After ten seconds of looper time, the splash moves on to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
