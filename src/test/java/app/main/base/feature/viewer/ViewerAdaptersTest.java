/*
 * Lays out the viewer adapters in a real RecyclerView to check selection marking and text
 * colouring. It also checks that ImageLoadContinuation hands a successful result, or "" on
 * failure, to its callback, and how many default search paths ImageViewModel offers.
 */
package app.main.base.feature.viewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.main.base.feature.data.model.media.file.FileRef;
import app.main.base.feature.data.model.text.TextOption;
import bolts.Task;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewerAdaptersTest {

    /**
     * The list fills an 800 by 1600 content area; the adapter is set after the list is attached.
     */
    private static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(800, 1600));
        list.setAdapter(adapter);
        return list;
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // The raw ints are passed as MeasureSpecs. Their mode bits are zero, which means
        // UNSPECIFIED with sizes 800 and 1600.
        list.measure(800, 1600);
        list.layout(0, 0, 800, 1600);
    }

    @Test
    public void gridMarksOnlyTheSelectedPhotoUntilCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoGridAdapter adapter = new PhotoGridAdapter();
        RecyclerView list = show(activity, adapter);
        adapter.setData(List.of(new FileRef("a", Uri.parse("file:///a.jpg")), new FileRef("b", Uri.parse("file:///b.jpg"))));
        adapter.selectPosition(1);
        // Position 5 is past the two items. The assertions below expect position 1 to stay marked
        // after it.
        adapter.selectPosition(5);
        layout(list);
        BackgroundItemViewHolder first = (BackgroundItemViewHolder) list.findViewHolderForAdapterPosition(0);
        BackgroundItemViewHolder second = (BackgroundItemViewHolder) list.findViewHolderForAdapterPosition(1);
        // An unselected cell's marker is INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, first.getSecondaryImage().getVisibility());
        assertEquals(View.VISIBLE, second.getSecondaryImage().getVisibility());

        adapter.clearSelection();
        layout(list);
        // After clearSelection() and a fresh layout, position 1 loses its marker too.
        assertEquals(View.INVISIBLE, ((BackgroundItemViewHolder) list.findViewHolderForAdapterPosition(1)).getSecondaryImage().getVisibility());
    }

    @Test
    public void textOptionsColourTheSelectedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextOptionAdapter adapter = new TextOptionAdapter();
        RecyclerView list = show(activity, adapter);
        adapter.setData(List.of(new TextOption(7, "Bold"), new TextOption(9, "Light")));
        adapter.setSelectedPosition(1);
        layout(list);
        // The selection is set by index 1, but getSelectedPosition returns 9, the selected
        // option's number.
        assertEquals(9, adapter.getSelectedPosition());
        TextHolder light = (TextHolder) list.findViewHolderForAdapterPosition(1);
        TextHolder bold = (TextHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Light", light.getTextView().getText().toString());
        // The selected text takes colour ti and the other takes colour be.
        assertEquals(ContextCompat.getColor(activity, cn.fenvolor.R.color.ti), light.getTextView().getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, cn.fenvolor.R.color.be), bold.getTextView().getCurrentTextColor());
    }

    @Test
    public void loadContinuationHandsTheResultToTheCallback() throws Exception {
        List<String> results = new ArrayList<>();
        ImageLoadContinuation<String, Void> collect = new ImageLoadContinuation<>(path -> {
            results.add(path);
            return Unit.INSTANCE;
        });
        // waitForCompletion blocks until the continuation has run, so the list can be checked
        // right after.
        Task.forResult("/cache/out.jpg").continueWith(collect).waitForCompletion();
        assertEquals(List.of("/cache/out.jpg"), results);
        Task.<String>forError(new IOException("no network")).continueWith(collect).waitForCompletion();
        assertEquals(List.of("/cache/out.jpg", ""), results); // a failed load is no image, as loadImage says with ""
    }

    @Test
    public void withoutASearchRootTheDefaultPathsAreSearched() {
        // With no search root set, exactly four candidate paths are returned.
        assertEquals(4, new ImageViewModel().getCandidatePaths().size());
    }
}
