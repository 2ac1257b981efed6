/*
 * Drives BlurEditView at a fixed 400 x 400 layout with native graphics, so bitmaps hold real
 * pixels. The helpers send single touch events, let background work finish by alternating sleeps
 * with main-looper idling, and lay the view out by hand. The tests set an origin bitmap, then
 * change the blur type and radius or supply a mask, and read pixels from the produced image and
 * mask.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurEditViewTest {

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Both down time and event time are the current uptime; dispatchTouchEvent routes the
        // event through the view's own handlers.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Five rounds of a 20 ms sleep plus 600 ms of looper time let off-thread blurs post their
     * results and let those posts and any timed animations run.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }

    static BlurEditView laidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlurEditView blur = new BlurEditView(activity, null);
        activity.setContentView(blur);
        // Measuring and laying out by hand gives the view its size without waiting for a layout
        // pass.
        blur.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        blur.layout(0, 0, 400, 400);
        return blur;
    }

    @Test
    public void wholeCircleAndSubjectBlursAreMadeAndPressingShowsTheOriginal() throws Exception {
        BlurEditView blur = laidOut();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The left half is red; the right half is blue above row 30 and transparent below, giving
        // the blur and the subject mask clear borders.
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, x < 20 ? Color.RED : (y < 30 ? Color.BLUE : Color.TRANSPARENT));
            }
        }
        blur.setOriginBitmap(photo);

        blur.show();
        settle();
        // The defaults are expected to be type 1 and radius 13, and the whole-image blur mixes
        // blue into the red border column 19.
        assertEquals(1, blur.getBlurType());
        assertEquals(13, blur.getBlurRadius());
        int edge = blur.getImageBitmap().getPixel(19, 10);
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);

        blur.setBlurType(101);
        blur.setBlurRadius(3);
        blur.overlayView.setBlurType(101);
        // A drag on the overlay from (200, 200) to (100, 200) sets the circle for type 101. Pixel
        // (10, 20) is then expected to stay pure red, and (21, 20) to lose its pure blue.
        touch(blur.overlayView, MotionEvent.ACTION_DOWN, 200, 200);
        touch(blur.overlayView, MotionEvent.ACTION_MOVE, 100, 200);
        touch(blur.overlayView, MotionEvent.ACTION_UP, 100, 200);
        settle();
        Bitmap circle = blur.getImageBitmap();
        assertEquals(Color.RED, circle.getPixel(10, 20));
        assertNotEquals(Color.BLUE, circle.getPixel(21, 20));

        boolean[] picked = {false};
        // The callback is expected to report that the found mask has pixels; with that mask, the
        // subject pixel (21, 20) should stay pure blue.
        blur.setRegMask(hasPixel -> {
            picked[0] = hasPixel;
            return kotlin.Unit.INSTANCE;
        });
        long end = System.currentTimeMillis() + 20_000;
        do {
            settle();
        } while (blur.maskBitmap == null && System.currentTimeMillis() < end); // the mask is made off the main thread
        assertTrue(picked[0]);
        assertNotNull(blur.maskBitmap);
        assertEquals(Color.BLUE, blur.getImageBitmap().getPixel(21, 20));

        // Holding the touch area is expected to show the original image until release.
        touch(blur.touchArea, MotionEvent.ACTION_DOWN, 50, 50);
        assertTrue(blur.imageView.showOriginal);
        touch(blur.touchArea, MotionEvent.ACTION_UP, 50, 50);
        // resetState is expected to hide the view.
        blur.resetState();
        assertEquals(View.GONE, blur.getVisibility());
    }

    @Test
    public void aMaskNarrowerThanThePhotoStaysInPlace() throws Exception {
        BlurEditView blur = laidOut();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        blur.setOriginBitmap(photo);
        // A 20 x 40 mask, half the photo's width, is black in its left 10 columns.
        Bitmap mask = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 40; y++) {
                mask.setPixel(x, y, Color.BLACK);
            }
        }
        // The Bitmap overload of setRegMask is reached by reflection with access checks turned
        // off.
        Method setMask = BlurEditView.class.getDeclaredMethod("setRegMask", Bitmap.class);
        setMask.setAccessible(true);
        setMask.invoke(blur, mask);
        long end = System.currentTimeMillis() + 20_000;
        do {
            settle();
        } while (blur.maskBitmap == null && System.currentTimeMillis() < end); // the mask is made off the main thread
        // The built mask is expected to be opaque at (5, 30) inside the black columns and clear at
        // (25, 10), beyond the supplied mask's width.
        assertEquals(255, Color.alpha(blur.maskBitmap.getPixel(5, 30)));
        assertEquals(0, Color.alpha(blur.maskBitmap.getPixel(25, 10)));
    }
}
