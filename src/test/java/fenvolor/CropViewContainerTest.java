/*
 * Drives a CropViewContainer laid out as a 400×400 square in a Robolectric activity with native
 * graphics. It loads a 200×100 bitmap, then checks the fitted frame, a quarter turn, a freestyle
 * corner drag and two flips in turn. All steps share one container, so each check starts from the
 * state the previous step left.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropViewContainerTest {

    /**
     * Sends one touch with down time equal to event time and meta state 0; callers send DOWN,
     * MOVE, UP in that order to form a full gesture.
     */
    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void theFrameTakesThePicturesRatioAndThePictureKeepsCoveringIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropViewContainer crop = new CropViewContainer(activity, null);
        activity.setContentView(crop);
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 400, 400);
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The single red corner pixel shows which way each flip mirrored the bitmap.
        photo.setPixel(0, 0, Color.RED);
        crop.setSourceBitmap(photo);

        // 200×100 scaled to the 400 width is 400×200; centred in 400 it leaves 100 above and
        // below, giving (0,100,400,300).
        assertEquals(new RectF(0, 100, 400, 300), crop.getOverlayView().getCropViewRect());
        assertEquals(new RectF(0, 100, 400, 300), crop.getCropImageView().getImageBounds());

        crop.rotateImage(90);
        assertEquals(90f, Math.abs(crop.getCropImageView().getCurrentAngle()), 0.01f);
        RectF turned = crop.getCropImageView().getImageBounds();
        // After the turn the picture's bounds must still contain the unchanged frame.
        assertTrue(turned.contains(new RectF(0, 100, 400, 300)));

        crop.setFreestyleCropMode(1);
        // Dragging the bottom-right corner from (400,300) to (300,250) leaves the top-left corner
        // at (0,100).
        touch(crop.getOverlayView(), MotionEvent.ACTION_DOWN, 400, 300);
        touch(crop.getOverlayView(), MotionEvent.ACTION_MOVE, 300, 250);
        touch(crop.getOverlayView(), MotionEvent.ACTION_UP, 300, 250);
        assertEquals(new RectF(0, 100, 300, 250), crop.getCropImageView().cropRect);

        crop.toggleFlip();
        // Mirroring a 200-wide bitmap moves x=0 to x=199; the second flip puts it back.
        assertEquals(Color.RED, crop.getCurrentBitmap().getPixel(199, 0));
        crop.toggleFlip();
        assertEquals(Color.RED, crop.getCurrentBitmap().getPixel(0, 0));
    }
}
