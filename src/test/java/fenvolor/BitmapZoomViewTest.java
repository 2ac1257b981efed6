/*
 * Checks BitmapZoomView's loading overlay and its fly-to-target animation on a view attached to a
 * Robolectric activity. The view starts GONE; show(true) and hide toggle it together with its
 * message and loading views. animateBitmapTo makes the view visible, moves a bitmap toward a
 * target rectangle and hides the view once the main looper has run past the animation.
 */
package fenvolor;

import static app.editor.image.core.layer.item.LayerEditingTest.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.editor.core.main.model.StickerInfo;
import app.editor.image.core.layer.item.CompositeBitmapSticker;

@RunWith(RobolectricTestRunner.class)
public class BitmapZoomViewTest {

    @Test
    public void loadingShowsAndHidesAndTheIconFliesIntoItsTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapZoomView zoom = new BitmapZoomView(activity, null);
        activity.setContentView(zoom);
        zoom.setVisibility(View.GONE);

        zoom.show(true);
        assertEquals(View.VISIBLE, zoom.messageView.getVisibility());
        assertEquals(View.VISIBLE, zoom.loadingAnimation.getVisibility());
        zoom.hide();
        assertEquals(View.GONE, zoom.getVisibility());

        View close = new View(activity);
        CompositeBitmapSticker item = new CompositeBitmapSticker(new StickerInfo(), solid(100, 100, Color.RED));
        zoom.animateBitmapTo(close, solid(20, 20, Color.BLUE), item, new Matrix(), new Rect(0, 0, 400, 400),
                new Rect(300, 0, 340, 40), 300);
        assertEquals(View.VISIBLE, zoom.getVisibility());
        // After 400 ms of looper time, past the 300 passed above, the bitmap field is expected to
        // be cleared. currentMatrix should then map the 20 x 20 bitmap's centre (10, 10) to the
        // centre of the target rect spanning 300..340 by 0..40, which is (320, 20).
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(zoom.bitmap);
        float[] center = {10, 10};
        zoom.currentMatrix.mapPoints(center);
        assertEquals(320f, center[0], 0.5f);
        assertEquals(20f, center[1], 0.5f);
        // A further second lets the rest of the animation end and the view hide itself.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, zoom.getVisibility());
    }
}
