/*
 * Tests the photo result page, a fragment hosted in TargetActivityC. photo() writes a 30x40 JPEG
 * into the app's files dir, and open() passes its path as the fragment argument. open() then adds
 * the fragment with commitNow and pumps the main looper until the preview has a drawable, the host
 * is finishing, or 20 s pass. The first test follows the happy path: the decoded preview, the
 * share intent carrying the path, and done showing a toast and finishing. The others cover a save
 * after the file is deleted, which leaves the buttons usable, and an empty path, which shows a
 * toast and leaves.
 */
package cn.fenvolor.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.ui.core.camera.result.page.PhotoResultFragment;
import cn.fenvolor.R;
import fenvolor.ShareActivity;
import fenvolor.TargetActivityC;

@RunWith(RobolectricTestRunner.class)
public class PhotoResultTest {

    @Before
    public void freshClickGuard() {
        // the page's click guard is app-wide and its clock starts again with each test
        app.core.base.ui.helper.ClickGuard.lastClick = -app.core.base.ui.helper.ClickGuard.INTERVAL_MS;
    }

    private static PhotoResultFragment open(TargetActivityC host, String path) throws Exception {
        PhotoResultFragment page = new PhotoResultFragment();
        Bundle args = new Bundle();
        args.putString("", path); // source, image and result keys are hidden (all "")
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view fields such as previewImage
        // exist before the loop below reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the shot is read off the main thread: the page shows it or, failing that, leaves
        for (long end = System.currentTimeMillis() + 20_000;
                page.previewImage.getDrawable() == null && !host.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(25);
            // Each pass moves the looper clock a full second, so delayed posts fire as well as
            // immediate ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return page;
    }

    private static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 30x40 size is what lets the assert on width 30 identify this exact file as the
            // one displayed.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void showsTheShotSharesItAndDoneSaysSavedAndGoesBack() throws Exception {
        String path = photo();
        TargetActivityC host = Robolectric.buildActivity(TargetActivityC.class).setup().get();
        PhotoResultFragment page = open(host, path);
        Bitmap shown = ((BitmapDrawable) page.previewImage.getDrawable()).getBitmap();
        // A width of 30 matches the bitmap photo() wrote, which shows the preview came from that
        // file.
        assertEquals(30, shown.getWidth());

        page.shareButton.performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the same path the page was opened with, under
        // ShareActivity.EXTRA_PATH.
        assertEquals(path, share.getStringExtra(ShareActivity.EXTRA_PATH));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click guard
        page.doneButton.performClick();
        // Done shows this string as a toast and then finishes the host activity.
        assertEquals(host.getString(R.string.aa5), ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
    }

    @Test
    public void saveWithNoStorageSaysSoAndLeavesThePageUsable() throws Exception {
        String path = photo();
        TargetActivityC host = Robolectric.buildActivity(TargetActivityC.class).setup().get();
        PhotoResultFragment page = open(host, path);
        new File(path).delete(); // nothing saved yet; here the storage reads as not mounted (status 1)
        page.saveButton.performClick();
        assertEquals(host.getString(R.string.a1j), ShadowToast.getTextOfLatestToast());
        // After the failed save the button is clickable again and the progress view has stopped
        // loading, so the user can try once more.
        assertTrue(page.saveButton.isClickable());
        assertFalse(page.progressView.isLoading());
    }

    @Test
    public void noCaptureAndNoFileSaysTheShotCannotBeLoadedAndLeaves() throws Exception {
        TargetActivityC host = Robolectric.buildActivity(TargetActivityC.class).setup().get();
        // With an empty path, open() stops looping because the host is finishing, not because a
        // drawable appeared.
        PhotoResultFragment page = open(host, ""); // nothing captured, no file named
        assertNotNull(page);
        // The toast tells the user the shot could not be loaded before the page leaves.
        assertEquals(host.getString(R.string.je), ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
    }
}
