/*
 * Loads a PNG that is white on its left half and black on its right through BlurredImageLoader,
 * used as a BlurProcessor, and checks the loaded pixels. It then blurs with radius 5 and checks
 * that colours mix near the edge at x 30. A missing file must load as null.
 */
package app.core.main.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurredImageLoaderTest {
    @Test
    public void loadsFileThenBlursIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        // Columns 0 to 29 are white and 30 to 59 black, so x 25 and x 35 each sit five pixels from
        // the edge.
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 40; y++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }
        File file = new File(context.getCacheDir(), "blur.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BlurProcessor loader = new BlurredImageLoader();
        Bitmap loaded = loader.loadBitmap(context, file.getPath());
        assertEquals(60, loaded.getWidth());
        assertEquals(Color.WHITE, loaded.getPixel(25, 20));
        // With radius 5, the asserts expect (25,20) to lose pure white and (35,20) to lose pure
        // black.
        Bitmap blurred = loader.blur(context, loaded, 5);
        assertNotEquals(Color.WHITE, blurred.getPixel(25, 20));
        assertNotEquals(Color.BLACK, blurred.getPixel(35, 20));
        assertNull(loader.loadBitmap(context, new File(context.getCacheDir(), "none.png").getPath()));
    }
}
