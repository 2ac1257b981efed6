/*
 * Tests TricksSelectFragment, which reads the photo at the path in its arguments and keeps a
 * loading container visible while it works. After loading it shows either a list of result types
 * or a failure tip. open attaches the fragment to a visible activity, checks that loading is
 * shown, and polls in real time for up to 20 seconds until loading is hidden. The listener appends
 * each call to calls in order. The success test writes a small PNG, registers an image entry with
 * id 7, picks the second type and confirms the transform step. The failure test passes a path to a
 * file that does not exist.
 */
package li.app.core.feature.effects.tricks.select.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.main.ui.dialog.ImageManager;
import li.app.core.feature.action.ItemPresenter;
import li.app.core.feature.effects.Ids;
import li.app.core.feature.effects.tricks.select.RecognitionResult;
import li.app.core.feature.effects.tricks.select.presenter.TricksSelectPresenter;

@RunWith(RobolectricTestRunner.class)
public class TricksSelectFragmentTest {
    private final List<String> calls = new ArrayList<>();

    private TricksSelectFragment open(String path) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        TricksSelectFragment fragment = new TricksSelectFragment();
        Bundle args = new Bundle();
        args.putString(TricksSelectPresenter.ARG_PATH, path);
        fragment.setArguments(args);
        fragment.setSelectListener(new OnTricksSelectListener() {
            public void onComicTypeChanged(RecognitionResult result) { calls.add("type " + result.getType()); }
            public void onTransform() { calls.add("transform"); }
        });
        // commitNow creates the fragment's view synchronously, so findViewCached works on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.findViewCached(Ids.fl_loading_container).getVisibility());
        long end = System.currentTimeMillis() + 20_000;
        // Loading finishes off the main thread. The loop ends when the loading view stops being
        // visible or the deadline passes, and the check that follows requires it to be gone.
        while (fragment.findViewCached(Ids.fl_loading_container).getVisibility() == View.VISIBLE
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, fragment.findViewCached(Ids.fl_loading_container).getVisibility());
        return fragment;
    }

    private static String text(TricksSelectFragment fragment, int id) {
        return ((TextView) fragment.findViewCached(id)).getText().toString();
    }

    @Test
    public void effectsOfThePhotoLoadPickingOneComparesItAndTransformGoesOn() throws Exception {
        File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 ARGB bitmap saved as PNG. PNG is lossless, so the quality value of 100 has
            // no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The 7 registered here comes back as the source id submitted on transform.
        ImageManager.INSTANCE.register("", 7, "home");
        TricksSelectFragment fragment = open(photo.getPath());
        RecyclerView types = (RecyclerView) fragment.findViewCached(Ids.rvComicType);
        // This photo yields three types, and the transform button is visible.
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.findViewCached(Ids.tvTransformation).getVisibility());

        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Negative", fragment.comicsAdapter.selected.getType());
        // Picking a type leaves its result as a file that exists on disk.
        assertTrue(new File(fragment.comicsAdapter.selected.getResultUrl()).exists());

        fragment.findViewCached(Ids.tvTransformation).performClick();
        // The type change is reported before the transform.
        assertEquals(List.of("type Negative", "transform"), calls);
        assertEquals(7, ((SourceHolder) ItemPresenter.submitted).source.id);
    }

    @Test
    public void anUnreadablePhotoShowsTheFailureTipAndNoTypes() throws Exception {
        TricksSelectFragment fragment = open("/nonexistent/photo.png");
        assertEquals(fragment.getString(cn.fenvolor.R.string.tricks_failed), text(fragment, Ids.tvTips));
        assertEquals(0, fragment.comicsAdapter.getItemCount());
        // With no types, the transform button stays hidden.
        assertEquals(View.GONE, fragment.findViewCached(Ids.tvTransformation).getVisibility());
    }
}
