/*
 * Robolectric tests for the privacy dialog and the face-scan helpers. The dialog must show its
 * bound text, report continue or cancel once and leave the fragment manager. FaceImageHelper must
 * refuse a face dialog without a FaceUi or a live activity, size its preview from the display
 * metrics, and return saved file paths through callbacks, which the tests collect in a list that
 * await polls.
 */
package app.core.main.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.fenvolor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndFaceScanTest {

    /**
     * Registers callbacks that append "continue" or "cancel" to the shared list and a binder that
     * writes "terms". It then idles the main looper so the fragment transaction started by showIn
     * has run before the view is read.
     */
    private static PrivacyDialog show(FragmentActivity activity, List<String> calls) {
        PrivacyDialog dialog = new PrivacyDialog();
        dialog.setOnContinue(() -> { calls.add("continue"); return Unit.INSTANCE; });
        dialog.setOnCancel(() -> { calls.add("cancel"); return Unit.INSTANCE; });
        dialog.setDescriptionBinder((context, view) -> { view.setText("terms"); return Unit.INSTANCE; });
        dialog.showIn(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void privacyDialogShowsThenAcceptsOrCancels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        PrivacyDialog dialog = show(activity, calls);
        View root = dialog.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.privacy_layout).getVisibility());
        assertEquals("terms", ((TextView) root.findViewById(R.id.tv_desc)).getText().toString());
        root.findViewById(R.id.tv_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("continue"), calls);
        // After continue, the dialog is expected to be removed and its onCancel cleared to null.
        assertFalse(dialog.isAdded());
        assertNull(dialog.onCancel);

        // Each call to show adds a new dialog, and both tv_cancel and fl_close must report
        // "cancel"; once the looper idles, no fragment may remain.
        show(activity, calls).getView().findViewById(R.id.tv_cancel).performClick();
        show(activity, calls).getView().findViewById(R.id.fl_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("continue", "cancel", "cancel"), calls);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Polls every 20 ms for up to 20 seconds, idling the main looper each round so callbacks
     * posted there can run; if nothing arrives, box.get(0) throws and the test fails.
     */
    private static List<String> await(List<List<String>> box) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; box.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box.get(0);
    }

    @Test
    public void faceDialogNeedsALiveActivityAndAFaceUiAndThePreviewFitsTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ImageManager.INSTANCE keeps the face UI between calls, so it is cleared here and again
        // after the checks.
        ImageManager.INSTANCE.setFaceUi(null);
        assertFalse(FaceImageHelper.INSTANCE.showFaceDialog(activity, null, true, true, null, null));
        List<Boolean> shown = new ArrayList<>();
        // A dynamic proxy implements FaceUi: every call is recorded in shown, showDialog answers
        // TRUE and any other method answers null.
        ImageManager.INSTANCE.setFaceUi((FaceUi) java.lang.reflect.Proxy.newProxyInstance(FaceUi.class.getClassLoader(),
                new Class<?>[] {FaceUi.class}, (proxy, method, args) -> {
                    shown.add(true);
                    return method.getName().equals("showDialog") ? Boolean.TRUE : null;
                }));
        assertTrue(FaceImageHelper.INSTANCE.showFaceDialog(activity, null, true, true, null, null));
        activity.finish();
        assertFalse(FaceImageHelper.INSTANCE.showFaceDialog(activity, null, true, true, null, null));
        // A single recorded call shows the finished activity was rejected before FaceUi was
        // reached.
        assertEquals(1, shown.size());
        ImageManager.INSTANCE.setFaceUi(null);

        android.util.DisplayMetrics m = activity.getResources().getDisplayMetrics();
        // Header is widthPixels*349/672 plus 60 dp, and fit is widthPixels*4/3; at 672 px wide and
        // density 1 this gives header 409 and fit 896, so a 1200 px tall screen yields min(896,
        // 791) = 791 without the flag and 896 with it.
        float header = m.widthPixels * 349.0f / 672.0f + 60 * m.density;
        int fit = (int) (m.widthPixels * 4 / 3.0f);
        assertEquals(Math.min(fit, (int) (m.heightPixels - header)), FaceImageHelper.INSTANCE.computeSpace(activity, false));
        assertEquals(fit, FaceImageHelper.INSTANCE.computeSpace(activity, true));
    }

    @Test
    public void faceScanSavesTheBitmapAndItsBlurredCopy() throws Exception {
        // One white pixel in a black 4×4 bitmap gives the later check at (0, 0) something to
        // detect.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        bitmap.setPixel(0, 0, Color.WHITE);
        List<List<String>> box = new ArrayList<>();
        FaceImageHelper.INSTANCE.processBitmapAsync(bitmap, true, paths -> { box.add(new ArrayList<>(paths)); return Unit.INSTANCE; });
        List<String> paths = await(box);
        // Two distinct paths are expected: the first decodes back to the 4 px wide image, and the
        // second is a non-empty file for the blurred copy.
        assertEquals(2, paths.size());
        assertNotEquals(paths.get(0), paths.get(1));
        Bitmap saved = BitmapFactory.decodeFile(paths.get(0));
        assertEquals(4, saved.getWidth());
        assertTrue(new File(paths.get(1)).length() > 0);
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0)); // the original stays unblurred

        box.clear();
        // A null bitmap must call back with an empty list before processBitmapAsync returns, since
        // box is read without waiting.
        FaceImageHelper.INSTANCE.processBitmapAsync(null, true, paths2 -> { box.add(new ArrayList<>(paths2)); return Unit.INSTANCE; });
        assertTrue(box.get(0).isEmpty());
    }

    @Test
    public void aFaceImageThatCannotBeLoadedGivesAnEmptyList() throws Exception {
        List<List<String>> box = new ArrayList<>();
        // The test never writes this cache file, so loading fails and the callback must receive an
        // empty list.
        String missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png").getPath();
        FaceImageHelper.INSTANCE.loadBitmapList(RuntimeEnvironment.getApplication(), missing, true, paths -> { box.add(paths); return Unit.INSTANCE; });
        assertEquals(List.of(), await(box));
    }
}
