/*
 * Tests the reward, confirm, info and video-prompt dialogs by pressing their buttons in
 * Robolectric hosts built by AdTestSupport. AdStandIn.fill decides whether an ad loads, and host()
 * sets it back to true. Each test idles the main looper after a show or click, so fragment
 * transactions and ad callbacks finish before the assertions. ClickGuard.lastClick is reset
 * wherever a second guarded click must count.
 */
package cn.fenvolor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import ads.standin.AdStandIn;
import app.core.base.ui.reward.RewardAdDialog;
import cn.fenvolor.R;
import feature.ui.dialog.AdConfirmDialogFragment;
import core.consent.sdk.api.impl.manager.ConsentManager;
import feature.ui.dialog.InfoDialogFragment;
import feature.ui.dialog.VideoPromptDialog;

@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {

    /**
     * Creates the dialog through its factory, counts each watch callback in watched, shows it, and
     * idles so the fragment is added and its views can be found. The lambda returns kotlin.Unit
     * because the callback is a Kotlin function type.
     */
    private RewardAdDialog showReward(AppCompatActivity activity, AtomicInteger watched) {
        RewardAdDialog dialog = RewardAdDialog.FACTORY.create();
        dialog.setOnWatchCallback(() -> {
            watched.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "reward");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rewardDialogRunsTheCallbackAfterTheRewardOrAFailedLoad() {
        AppCompatActivity activity = AdTestSupport.host();
        AtomicInteger watched = new AtomicInteger();
        RewardAdDialog dialog = showReward(activity, watched);
        dialog.findCachedView(R.id.tvReWardWatchAD).performClick();
        // Right after the click the dialog refuses to be dismissed. Idling then delivers the ad
        // outcome, runs the callback once and removes the dialog.
        assertFalse(dialog.canDismiss());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, watched.get());
        assertFalse(dialog.isAdded());

        AdStandIn.fill = false;
        // The first click recorded a time in ClickGuard, so the time is pushed far back again to
        // let the next click through.
        app.core.base.ui.helper.ClickGuard.lastClick = Long.MIN_VALUE / 2;
        RewardAdDialog failing = showReward(activity, watched);
        failing.findCachedView(R.id.tvReWardWatchAD).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad filled the callback still runs, bringing the count to 2, and a toast with
        // string a4m is shown.
        assertEquals(2, watched.get());
        assertEquals(activity.getString(R.string.a4m), ShadowToast.getTextOfLatestToast());

        RewardAdDialog closed = showReward(activity, watched);
        // Closing with ivClose removes the dialog without running the callback, so the count stays
        // at 2.
        closed.findCachedView(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(closed.isAdded());
        assertEquals(2, watched.get());
    }

    @Test
    public void confirmAndInfoDialogsCloseOrLeaveAsTheirButtonsSay() {
        AppCompatActivity activity = AdTestSupport.host();
        AdConfirmDialogFragment confirm = AdConfirmDialogFragment.Companion.newInstance();
        confirm.show(activity.getSupportFragmentManager(), "confirm");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, confirm.findCachedView(R.id.fl_ad_container).getVisibility());
        // With an ad filled, the container is visible and holds a view labelled "Ad".
        assertTrue(AdTestSupport.find(confirm.findCachedView(R.id.fl_ad_container), "Ad") != null);
        confirm.findCachedView(R.id.tvThinkAgain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isAdded());
        // tvThinkAgain only dismisses the dialog, and the host activity keeps running.
        assertFalse(activity.isFinishing());

        AdStandIn.fill = false;
        AdConfirmDialogFragment noAd = AdConfirmDialogFragment.Companion.newInstance();
        noAd.show(activity.getSupportFragmentManager(), "confirm");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, noAd.findCachedView(R.id.fl_ad_container).getVisibility());
        noAd.findCachedView(R.id.tvYes).performClick();
        // tvYes finishes the host even when no ad was shown.
        assertTrue(activity.isFinishing());

        // A fresh host is needed because the first one is finishing. host() also sets fill back to
        // true.
        AppCompatActivity other = AdTestSupport.host();
        InfoDialogFragment info = InfoDialogFragment.Companion.newInstance();
        info.show(other.getSupportFragmentManager(), "info");
        shadowOf(Looper.getMainLooper()).idle();
        info.findCachedView(R.id.tvKnow).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void confirmDialogSetToTheAlternateStyleLoadsItsAdWithTheAlternateCode() {
        AppCompatActivity activity = AdTestSupport.host();
        AdConfirmDialogFragment confirm = AdConfirmDialogFragment.Companion.newInstance();
        // With the alternate style set before show, the ad request is expected to carry code 108.
        confirm.setUseAltStyle(true);
        confirm.show(activity.getSupportFragmentManager(), "confirm");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(108, confirm.adLoader.requestCode);
    }

    @Test
    public void videoPromptClosesOrAsksForConsentAndDismissesOnAgree() {
        AppCompatActivity activity = AdTestSupport.host();
        VideoPromptDialog closed = new VideoPromptDialog(activity);
        closed.show();
        closed.findViewById(R.id.ie).performClick();
        assertFalse(closed.isShowing());

        VideoPromptDialog prompt = new VideoPromptDialog(activity);
        prompt.show();
        prompt.findViewById(R.id.amt).performClick();
        prompt.findViewById(R.id.amt).performClick();
        android.app.AlertDialog consent = ConsentManager.instance.dialog;
        assertTrue(consent.isShowing());
        // ConsentManager.instance is shared across tests, so the reset count is read first and the
        // check below is made relative to it.
        int resets = ConsentManager.instance.resets;
        consent.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(resets + 1, ConsentManager.instance.resets);
        // Declining resets consent once but leaves the prompt open. showConsentDialog then opens
        // the consent dialog again, and agreeing dismisses the prompt.
        assertTrue(prompt.isShowing());
        prompt.showConsentDialog();
        ConsentManager.instance.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }
}
