/*
 * Builds an image page through ImageDialogBuilder, hosts it in an AppCompatActivity and waits for
 * its background load. A dynamic proxy implements FaceUi and records each bitmap passed to
 * saveImage, which lets the tests see whether confirming saves. When the reward is earned, confirm
 * saves the 40 by 40 picture once and finishes the activity. With AdStandIn.fill false, with the
 * close button, or with a missing file, the activity finishes and nothing is saved.
 */
package app.core.main.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ads.standin.AdStandIn;
import cn.fenvolor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDialogTest {
    /**
     * Bitmaps handed to saveImage by the proxy, collected across every show call in a test.
     */
    private final List<Bitmap> saved = new ArrayList<>();
    private AppCompatActivity activity;

    /**
     * AdStandIn.fill is static and the second test clears it, so it is set back after each test.
     */
    @After
    public void fillAgain() {
        AdStandIn.fill = true;
    }

    // The builder's argument keys are hidden (all ""), so every string argument reads the last
    // one written, the placeholder: the picture's path goes there.
    private BaseImageFragment show(String path) throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The proxy answers saveImage by keeping its second argument. Every other method returns
        // false, 0 or null by return type, so the page gets default answers.
        FaceUi faceUi = (FaceUi) Proxy.newProxyInstance(FaceUi.class.getClassLoader(), new Class<?>[] {FaceUi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("saveImage")) {
                        saved.add((Bitmap) args[1]);
                        return "";
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
                });
        BaseImageFragment fragment = new ImageDialogBuilder().setImagePath(path).setPlaceholder(path)
                .addTransformation(new BlurredImageLoader()).addOption(faceUi).build();
        // build registers the FaceUi option with the ImageManager singleton.
        assertSame(faceUi, ImageManager.INSTANCE.getFaceUi());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The page is ready once the background load has shown both pictures and enabled the button,
        // or has closed the page.
        View confirm = fragment.requireView().findViewById(R.id.image_confirm);
        // Waits at most 20 seconds, sleeping 10 ms and then draining the main looper on each
        // round.
        for (long end = System.currentTimeMillis() + 20_000;
                !confirm.isEnabled() && !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    private String picture() throws Exception {
        // A solid red 40 by 40 picture, so both the content view's centre pixel and the saved
        // width are known in advance.
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void showsThePictureOverItsBlurAndSavesItOnceTheRewardIsEarned() throws Exception {
        BaseImageFragment fragment = show(picture());
        assertFalse(activity.isFinishing());
        ImageView content = fragment.requireView().findViewById(R.id.image_content);
        // The content view holds the decoded picture itself, so its centre (20,20) is red.
        assertEquals(Color.RED, ((BitmapDrawable) content.getDrawable()).getBitmap().getPixel(20, 20));
        // The background view must hold some drawable once loading ends.
        assertNotNull(((ImageView) fragment.requireView().findViewById(R.id.image_background)).getDrawable());
        assertTrue(fragment.requireView().findViewById(R.id.image_confirm).isEnabled());

        fragment.requireView().findViewById(R.id.image_confirm).performClick();
        // Idling runs the posted save and finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, saved.size());
        assertEquals(40, saved.get(0).getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noRewardTheCloseButtonOrAMissingPictureCloseThePageWithoutSaving() throws Exception {
        // With fill cleared, confirming must close the page without saving.
        AdStandIn.fill = false;
        BaseImageFragment fragment = show(picture());
        fragment.requireView().findViewById(R.id.image_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // Each show builds a new activity and fragment, while saved keeps collecting across them.
        fragment = show(picture());
        fragment.requireView().findViewById(R.id.image_close).performClick();
        assertTrue(activity.isFinishing());

        // For a missing file the page closes by itself, which also ends the wait loop in show.
        show(new File(activity.getCacheDir(), "none.png").getPath());
        assertTrue(activity.isFinishing());
        assertTrue(saved.isEmpty());
    }
}
