/*
 * Checks that ImageViewModel decodes a local image into a saved copy and reports its path through
 * a callback. It also checks that once that copy is deleted, loadResult produces a new file at a
 * different path. Results arrive on the main thread, so the test polls while idling the looper.
 */
package app.main.base.feature.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewModelTest {

    /**
     * Polls every 20 ms for up to 20 seconds. It returns the first reported path, or null on
     * timeout, which the assertNotNull below then fails.
     */
    private static String await(List<String> results) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; results.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.isEmpty() ? null : results.get(0);
    }

    @Test
    public void loadsAnImageIntoASavedCopyAndReloadsWhenTheCopyIsGone() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 40 by 30 PNG is written to the cache directory as the source image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageViewModel model = new ImageViewModel();
        List<String> first = new ArrayList<>();
        model.loadUrl(source.getPath(), 0, path -> {
            first.add(path);
            return Unit.INSTANCE;
        });
        String saved = await(first);
        assertNotNull(saved);
        // A width of 40 shows the saved file decodes to the source image.
        assertEquals(40, BitmapFactory.decodeFile(saved).getWidth());

        model.setResult(saved, true);
        // The copy is deleted before loadResult, so the reload must write a fresh file. The new
        // path differs from the old one and exists.
        assertTrue(new File(saved).delete());
        List<String> again = new ArrayList<>();
        model.loadResult(path -> {
            again.add(path);
            return Unit.INSTANCE;
        });
        String reloaded = await(again);
        assertNotEquals(saved, reloaded);
        assertTrue(new File(reloaded).isFile());
    }
}
