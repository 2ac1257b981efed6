/*
 * Unit-level checks of the smaller result-screen pieces, each built on a bare Robolectric
 * Activity: the thumbnail adapter and viewer launch, the loading dialog, the loading overlay with
 * a hand-written OverlayController, the bitmap validity check, and BitmapSaver. The adapter and
 * overlay tests drive views directly through their holders and methods. BitmapSaver works off the
 * main thread, so its test pumps the main looper while polling the event list, which fills through
 * the callbacks.
 */
package cn.fenvolor.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.core.base.ui.main.overlay.OverlayController;
import fenvolor.LoadingOverlayView;
import fenvolor.ValidateBitmapCoroutine;
import li.app.core.feature.preview.model.type.PreviewMode;
import li.app.core.feature.resource.data.bean.ResourceItem;
import li.app.core.feature.ui.BitmapSaver;
import li.app.core.feature.ui.LoadingDialog;
import li.app.core.feature.ui.ThumbnailAdapter;
import li.app.core.feature.ui.ViewerLauncher;

@RunWith(RobolectricTestRunner.class)
public class ResultPiecesTest {

    @Test
    public void thumbnailClickHandsOnItsItemAndTextOnceAndViewerOpens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // The callback records position, item name and text as one string. It returns null to
        // satisfy the callback's return type.
        ThumbnailAdapter adapter = new ThumbnailAdapter("first.png", (position, item, text) -> {
            clicks.add(position + ":" + item.getName() + ":" + text);
            return null;
        });
        adapter.setItems(Arrays.asList(new ResourceItem("a", "a.png", null, null),
                new ResourceItem("b", "b.png", "2", Arrays.asList("one", "two"))));
        FrameLayout parent = new FrameLayout(activity);
        // The holder is created against a throwaway FrameLayout parent with view type 0.
        ThumbnailAdapter.ThumbnailHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("b", holder.getLabel().getText().toString());
        holder.itemView.performClick();
        holder.itemView.performClick();
        // Two clicks in a row produce one callback entry, so the repeat tap is dropped.
        assertEquals(1, clicks.size());
        // The recorded entry ends with the item name b and the text "two".
        assertTrue(clicks.get(0).endsWith(":b:two"));

        ViewerLauncher.launchIntent(activity, "file:///x.png", PreviewMode.IMAGE);
        // The viewer launch is checked only by the class of the activity it starts.
        assertEquals(fenvolor.abs.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingDialogCountsUpAndClosesOnASecondBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        dialog.completeProgress();
        TextView percent = dialog.findViewById(com.filter.camera.lite.R.id.tv_process);
        // completeProgress sets the percent label to text that starts with 100.
        assertTrue(percent.getText().toString().startsWith("100"));
        dialog.onBackPressed();
        // The first back press leaves the dialog showing; only the second one closes it.
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void overlayShowsWhenItsControllerIsActiveAndHidesWithItsViews() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingOverlayView overlay = new LoadingOverlayView(activity, null);
        activity.setContentView(overlay);
        // Starting from GONE means the VISIBLE check below shows that showIfReady changed the
        // visibility.
        overlay.setVisibility(View.GONE);
        int[] resets = {0};
        // The controller always reports active and counts each resetDismissed call in resets[0].
        OverlayController controller = new OverlayController() {
            public boolean isActive() { return true; }
            public void showIfNeeded() { }
            public void resetDismissed() { resets[0]++; }
        };
        View viewport = new View(activity);
        View indicator = new View(activity);
        overlay.showIfReady(controller, 0, viewport, indicator);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.hideAll(controller, viewport, indicator);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, viewport.getVisibility());
        // hideAll hides the overlay and the viewport and calls resetDismissed exactly once.
        assertEquals(1, resets[0]);

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The check is invoked directly with null arguments. It answers TRUE for a live 2x2 bitmap
        // and FALSE for the same bitmap once recycled.
        assertEquals(Boolean.TRUE, new ValidateBitmapCoroutine(bitmap, null).invoke(null, null));
        bitmap.recycle();
        assertEquals(Boolean.FALSE, new ValidateBitmapCoroutine(bitmap, null).invoke(null, null));
    }

    @Test
    public void bitmapSaverReportsWhereItSavedOrThatItFailedAndRefusesAnEmptyUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        java.io.File source = new java.io.File(activity.getCacheDir(), "in.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(source)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapSaver saver = new BitmapSaver();
        List<String> events = new ArrayList<>();
        saver.setListener(new BitmapSaver.SaveCallback() {
            public void onStart() { events.add("start"); }
            public void onSaved(String path, String appPath) { events.add(path); events.add(appPath); }
            public void onFailed(Exception error) { events.add("failed"); }
        });
        saver.save("");
        // An empty path produces no callbacks at all, not even onStart.
        assertTrue(events.isEmpty());
        saver.save(source.getPath());
        // Three events are expected: "start", then the two paths that onSaved reports.
        for (long end = System.currentTimeMillis() + 20_000; events.size() < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, events.size());
        assertTrue(new java.io.File(events.get(1)).length() > 0);
        // Both reported paths point at files that exist and are not empty.
        assertTrue(new java.io.File(events.get(2)).length() > 0);

        events.clear();
        saver.save(new java.io.File(activity.getCacheDir(), "missing.png").getPath());
        for (long end = System.currentTimeMillis() + 20_000; events.size() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A missing source file gives onStart followed by onFailed, with nothing in between.
        assertEquals(List.of("start", "failed"), events);
    }
}
