/*
 * Covers two editor panels: an item list driven by ItemListPresenter and a template list driven by
 * TemplatePresenter. Fragments are added with commitNow, then measured and laid out by hand at
 * 1080 px wide, because RecyclerView creates view holders only during layout. title lays the tree
 * out again before each lookup, so positions added by a click get holders. The presenters expose
 * plain fields such as shown, selected, editing and confirmed, which the tests read directly.
 */
package app.studio.core.editor.ui.panel.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import app.analysis.core.data.params.AnalysisParams;
import app.gallery.feature.media.model.MediaFile;
import app.panel.model.PanelInfo;
import app.studio.core.editor.ui.presenter.ItemListPresenter;
import app.studio.core.editor.ui.presenter.TemplatePresenter;
import cn.fenvolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemPanelsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(fragment.getView());
    }

    /**
     * Width is exactly 1080 and height at most 1920, so lists measure to their content. Layout
     * then uses the measured height.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Lays out again from the root so holders exist for changed data, then treats the item view's
     * first child as its title. A position that is not laid out gives a null holder and throws.
     */
    private static TextView title(RecyclerView list, int position) {
        layout(list.getRootView());
        return (TextView) ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    /**
     * The MediaFile points to a name in the cache directory without creating the file.
     */
    private MediaFile photo(String name) {
        MediaFile file = new MediaFile(activity);
        file.file = new File(activity.getCacheDir(), name);
        return file;
    }

    @Test
    public void itemsPanelListsSelectsAddsAndRemoves() {
        ItemListPresenter presenter = new ItemListPresenter(photo("root.jpg"));
        ItemListFragment fragment = new ItemListFragment();
        presenter.attach(fragment);
        show(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.ald);
        assertTrue(presenter.shown);
        // One root file plus the "+" entry gives two rows.
        assertEquals(2, list.getAdapter().getItemCount()); // the root file and "+"

        // Adding a file makes three rows: the root, the new file titled "Item" at position 1, and
        // "+" moved to position 2.
        title(list, 1).performClick(); // "+"
        assertEquals(1, presenter.getFiles().size());
        assertEquals("Item", title(list, 1).getText().toString());
        title(list, 0).performClick();
        assertSame(presenter.getRootFile(), presenter.selected);
        title(list, 1).performClick();
        assertSame(presenter.getFiles().get(0), presenter.selected);
        // A click selects a row, while a long click marks the same file as being edited.
        title(list, 1).performLongClick();
        assertSame(presenter.getFiles().get(0), presenter.editing);

        ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(1).performClick();
        assertTrue(presenter.getFiles().isEmpty());
        assertEquals(2, list.getAdapter().getItemCount());

        View tip = fragment.getView().findViewById(R.id.a6r);
        // Confirm sets confirmed and shows the tip. The tip hides again after 3 s of looper time.
        fragment.getView().findViewById(R.id.alw).performClick();
        assertTrue(presenter.confirmed);
        assertEquals(View.VISIBLE, tip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void itemsNumberedByTheirPanelAndCappedAtTen() throws Exception {
        ItemListPresenter presenter = new ItemListPresenter(photo("root.jpg"));
        ItemListFragment fragment = new ItemListFragment();
        presenter.attach(fragment);
        show(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.ald);
        // Twelve adds stop at ten files. The adapter then has 10 files plus the root, 11 rows,
        // with no "+" row.
        for (int i = 0; i < 12; i++) {
            presenter.onAddClick();
        }
        assertEquals(10, presenter.getFiles().size());
        assertEquals(11, list.getAdapter().getItemCount()); // no "+" once there are ten

        // The files are listed newest first, so the oldest file is the last row, position 10.
        // Registering a panel info for it changes that row's title to "Item 3" after refilling the
        // adapter.
        MediaFile first = presenter.getFiles().get(0);
        ItemListFragment panel = new ItemListFragment();
        panel.setItemInfo(new PanelInfo(0, 21153));
        presenter.getFileManager().putInfo(first, panel);
        fragment.fillItems(fragment.adapter);
        assertEquals("Item 3", title(list, 10).getText().toString()); // newest first

        // After the first file is created on disk and retry is tapped, position 10 keeps "Item 3"
        // and position 9 shows "Item (ERROR)".
        first.file = new File(activity.getCacheDir(), "first.jpg");
        first.file.createNewFile();
        fragment.getView().findViewById(R.id.ann).performClick(); // retry
        assertEquals("Item 3", title(list, 10).getText().toString());
        assertEquals("Item (ERROR)", title(list, 9).getText().toString());
    }

    @Test
    public void templatePanelListsSelectsAndNotifies() {
        TemplatePresenter presenter = new TemplatePresenter();
        TemplateFragment fragment = new TemplateFragment();
        fragment.setPresenter(presenter);
        show(fragment);
        // Params "1" and "1002" list three templates with position 1 selected. Clicking position 2
        // selects "1003", which becomes the presenter's only item.
        fragment.setAnalysisParams(new AnalysisParams("1", "1002"));
        fenvolor.TemplateListView templates = fragment.getView().findViewById(R.id.ahh);
        layout(fragment.getView());
        assertEquals(3, templates.getAdapter().getItemCount());
        assertEquals(1, templates.adapter.selectedPosition);

        templates.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("1003", fragment.selectedTemplateId);
        assertEquals(List.of("1003"), presenter.items.stream().map(r -> r.getId()).toList());
        assertEquals(2, templates.adapter.selectedPosition);

        fragment.setAnalysisParams(new AnalysisParams("x", "2001")); // not a number: group 0, none listed
        assertEquals(0, templates.getAdapter().getItemCount());
        // Confirm sets confirmed, and the presenter still holds the item from the earlier pick.
        fragment.getView().findViewById(R.id.alw).performClick();
        assertTrue(presenter.confirmed);
        assertFalse(presenter.items.isEmpty());
    }
}
