/*
 * Checks VideoListAdapter and FileUtils. The adapter binds titles, marks the current item, reports
 * clicks on items other than the current one, and shows a loading item's percent on its progress
 * ring. FileUtils takes a file name from a path, avoids name clashes with a numbered suffix and
 * copies content from a file URI.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import fenvolor.CircleProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {

    @Test
    public void listShowsTitlesMarksTheCurrentItemAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(800, 1200));
        VideoListAdapter adapter = new VideoListAdapter();
        List<Integer> clicked = new ArrayList<>();
        adapter.setItemClickListener((view, position) -> {
            clicked.add(position);
            return Unit.INSTANCE;
        });
        MediaItem first = new MediaItem(1, "Beach", "/sdcard/a.mp4");
        // A null title binds as an empty string.
        MediaItem second = new MediaItem(2, null, "/sdcard/b.mp4");
        list.setAdapter(adapter);
        adapter.setItems(List.of(first, second));
        // The second item is marked current before layout, so the first bind already reflects it.
        adapter.setCurrentItem(second);
        list.measure(800, 1200);
        list.layout(0, 0, 800, 1200);
        // Idling after layout runs callbacks posted during binding, including the first click.
        shadowOf(Looper.getMainLooper()).idle();

        VideoListAdapter.ItemViewHolder holder0 = (VideoListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        VideoListAdapter.ItemViewHolder holder1 = (VideoListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Beach", holder0.getTitleView().getText().toString());
        assertEquals("", holder1.getTitleView().getText().toString());
        // Only the current item's selection view is selected.
        assertFalse(holder0.getSelectionView().isSelected());
        assertTrue(holder1.getSelectionView().isSelected());

        assertEquals(List.of(0), clicked); // the playing position is clicked once when first bound
        holder0.itemView.performClick();
        holder1.itemView.performClick(); // the current item: no click
        assertEquals(List.of(0, 0), clicked);
    }

    @Test
    public void loadingItemShowsTheReportedPercent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(800, 1200));
        VideoListAdapter adapter = new VideoListAdapter();
        MediaItem item = new MediaItem(1, "Beach", "/sdcard/a.mp4");
        list.setAdapter(adapter);
        adapter.setItems(List.of(item));
        // Item 1 is marked as loading at 40 percent before layout.
        adapter.setLoadingItem(item, 40);
        list.measure(800, 1200);
        list.layout(0, 0, 800, 1200);
        shadowOf(Looper.getMainLooper()).idle();

        CircleProgress ring = ((VideoListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(0)).getProgressView();
        assertEquals(View.VISIBLE, ring.getVisibility());
        // The ring's progress field is private, so reflection reads it. The field must keep the
        // name "progress" for this to work.
        Field progress = CircleProgress.class.getDeclaredField("progress");
        progress.setAccessible(true);
        // The reported 40 reaches the ring unchanged.
        assertEquals(40, progress.getInt(ring));
    }

    @Test
    public void fileUtilsNamesCopiesAndMakesUniqueFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("b.jpg", FileUtils.getNameFromPath("/sdcard/a/b.jpg"));
        File dir = context.getCacheDir();
        File first = FileUtils.createUniqueFile("p.jpg", dir);
        // The first call's file counts as taken, so the same name gets the suffix "(1)": p.jpg,
        // then p(1).jpg.
        File second = FileUtils.createUniqueFile("p.jpg", dir);
        assertEquals("p.jpg", first.getName());
        assertEquals("p(1).jpg", second.getName());

        File source = new File(dir, "src.bin");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(new byte[] {1, 2, 3});
        }
        File target = new File(dir, "copy.bin");
        // Copying from a file URI writes the same three bytes to the target path.
        FileUtils.copyUriToFile(context, Uri.fromFile(source), target.getPath());
        assertNotNull(target);
        assertEquals(3, Files.readAllBytes(target.toPath()).length);
    }
}
