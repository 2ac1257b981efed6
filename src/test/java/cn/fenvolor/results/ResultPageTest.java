/*
 * Tests ResultFragment inside HostActivity by calling its callbacks and state methods directly,
 * instead of going through a real server. open() writes an 8x8 JPEG and passes its path as the
 * argument, and attaches the page with commitNow. It is package-private and static so
 * VipRefreshEventTest can reuse it. settle() advances the main looper's clock so delayed UI
 * changes land before the asserts. The tests cover the send-permission notice (accept and later),
 * the quota-exceeded view, a failing snapshot, and the state codes moving through retries until
 * the page closes.
 */
package cn.fenvolor.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ui.main.result.ResultFragment;
import base.storage.prefs.PreferenceStore;
import cn.fenvolor.R;
import fenvolor.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    /**
     * The photo file is rewritten on every call, so each test starts from a fresh 8x8 image at the
     * same path.
     */
    static ResultFragment open(HostActivity host) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ResultFragment page = new ResultFragment();
        Bundle args = new Bundle();
        args.putString("", photo.getPath()); // the page's argument keys are hidden (all "")
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** Runs the main looper through 40 s of its clock, then on until done holds, for up to 20 s. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        // && binds tighter than ||, so the first 40 passes always run and only after that is done
        // checked against the deadline. For example, if done turns true at pass 5, the loop still
        // runs to pass 40. If done is still false at pass 40, it keeps going until done or 20 s.
        // Each pass sleeps 25 ms, so those 40 passes take at least 1 s of real time.
        for (int i = 0; i < 40 || !done.getAsBoolean() && System.currentTimeMillis() < end; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void acceptingTheNoticeStartsLoadingAndAnUnreachedServerClosesThePageWithAnError() throws Exception {
        // Written before the host and page are built, so the value is already stored when the page
        // starts.
        PreferenceStore.putInt("", 1); // remote setting: ask before the photo is sent
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ResultFragment page = open(host);
        // With that value stored, the page opens on the permission panel.
        assertEquals(View.VISIBLE, page.permissionPanel.getVisibility());

        page.permissionConfirmButton.performClick();
        assertEquals(View.GONE, page.permissionPanel.getVisibility());
        assertEquals(View.VISIBLE, page.loadingContainer.getVisibility());
        host.onBackPressed();
        assertFalse(host.isFinishing()); // back waits while loading

        // Starts the fetch by hand. No server URL is set in this class, so the request cannot be
        // answered, and settle runs until the host finishes or the 20 s cap.
        page.fetchRemoteResults();
        settle(host::isFinishing);
        // errorCode -1 is the value the page holds after the unreached server.
        assertEquals(-1, page.errorCode);
        assertEquals(View.GONE, page.loadingContainer.getVisibility());
        assertEquals(host.getString(R.string.a0u), ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
    }

    @Test
    public void laterOnTheNoticeLeavesThePage() throws Exception {
        PreferenceStore.putInt("", 1);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ResultFragment page = open(host);
        page.permissionLaterButton.performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void usedUpQuotaShowsTheBlurredPhotoAndCloseLeavesWithoutAsking() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ResultFragment page = open(host);
        // Without the preference, the page goes straight to its loading view.
        assertEquals(View.VISIBLE, page.loadingContainer.getVisibility());

        page.onQuotaExceeded();
        settle(() -> page.loadingContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, page.loadingContainer.getVisibility());
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        assertEquals(View.VISIBLE, page.imageContainer.getVisibility());
        assertEquals(View.VISIBLE, page.optionList.getVisibility());
        assertEquals("Tap an option to see it", page.tipText.getText().toString());
        // Reference comparison: the placeholder shown for the used-up quota is a different Bitmap
        // object from the loaded photo.
        assertTrue(page.placeholderBitmap != page.photoBitmap);

        page.closeButton.performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aSnapshotThatFailsStillEndsTheProcessing() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ResultFragment page = open(host);
        // Laying the capture view out at 0x0 gives the snapshot nothing to draw, which is the
        // failing case.
        page.captureLayout.layout(0, 0, 0, 0); // nothing to snapshot
        page.captureAndProcess(false);
        assertEquals(View.VISIBLE, page.processingOverlay.getVisibility());
        // The overlay shown at the start of processing must still go away even though the snapshot
        // failed.
        settle(() -> page.processingOverlay.getVisibility() == View.GONE);
        assertEquals(View.GONE, page.processingOverlay.getVisibility());
    }

    @Test
    public void serverAnswersMoveThroughTheRetryStatesAndASecondSuccessClosesThePage() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ResultFragment page = open(host);
        page.updateLifecycleState(false); // first answer failed: wait for the retry
        // The codes 2, 4 and 6 asserted below are the values the page reports at each step. The
        // test pins them as they are.
        assertEquals(2, page.stateCode);
        page.errorCode = 411;
        page.updateLifecycleState(true); // retry answered "not ready yet"
        assertEquals(4, page.stateCode);
        // After the "not ready yet" answer the close button appears, but the page stays open.
        settle(() -> page.closeButton.getVisibility() == View.VISIBLE);
        assertFalse(host.isFinishing());
        // A second success moves the state to 6, and the page then closes on its own.
        page.updateLifecycleState(true);
        assertEquals(6, page.stateCode);
        settle(host::isFinishing);
        assertTrue(host.isFinishing());
    }
}
