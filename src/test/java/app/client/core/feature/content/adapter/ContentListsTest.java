/*
 * Checks four list adapters by hosting each in a RecyclerView on a Robolectric activity and
 * reading the bound row views. Shared helpers attach an adapter, force a fixed 480 by 800 layout
 * and fetch a row's view by adapter position. Each test then changes adapter data, lays out again
 * and asserts visibility, selection and click callbacks. The history test uses ResourceViewModel's
 * singleton history list, so it resets that list first.
 */
package app.client.core.feature.content.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.feature.content.ListItem;
import app.client.core.feature.content.OptionItem;
import app.client.core.feature.content.config.ListConfig;
import app.client.main.common.model.api.template.entity.FileRef;
import app.client.main.common.resource.ResourceViewModel;
import app.client.main.common.ui.panel.template.list.TemplateAdapter;

import cn.fenvolor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

    /**
     * Creates a fresh activity on each call, so each test's list has its own window, and runs the
     * first layout pass before returning.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        relayout(list);
        return list;
    }

    /**
     * Idling the main looper first runs any posted adapter notifications; the exact measure and
     * layout then create holders for every row that fits, which row() relies on.
     */
    private static void relayout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * Throws a NullPointerException when the position has no holder, for example when relayout has
     * not run since the data changed.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void templatesBindTheirKindAndSelectOnClick() {
        List<Integer> clicked = new ArrayList<>();
        TemplateAdapter adapter = new TemplateAdapter(org.robolectric.RuntimeEnvironment.getApplication(),
                position -> { clicked.add(position); return Unit.INSTANCE; });
        RecyclerView list = show(adapter);
        // The two FileRefs differ in their numeric and boolean fields. The asserts expect zy
        // visible on row 0 only and zx on row 1 only, so these fields decide which view each row
        // shows.
        adapter.setItems(List.of(new FileRef("a", 1, 0, "", false), new FileRef("b", 0, 1, "", true)));
        // Selection is set before relayout, so the rebound row 1 has yw selected and row 0 does
        // not.
        adapter.setSelectedPosition(1);
        relayout(list);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.zy).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.zy).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.zx).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.zx).getVisibility());
        assertTrue(row(list, 1).findViewById(R.id.yw).isSelected());
        assertFalse(row(list, 0).findViewById(R.id.yw).isSelected());
        // The click callback receives the adapter position, here 0.
        row(list, 0).performClick();
        assertEquals(List.of(0), clicked);
    }

    @Test
    public void optionListMarksThePickedOption() {
        OptionListAdapter adapter = new OptionListAdapter();
        RecyclerView list = show(adapter);
        OptionItem second = new OptionItem("Two");
        adapter.setData(List.of(new OptionItem("One"), second));
        // Selecting index 1 sets that item's selected flag and the adapter's selected position.
        // The indicator is VISIBLE on that row and INVISIBLE, not GONE, on the other.
        adapter.select(1);
        adapter.select(5); // past the end: nothing changes
        relayout(list);
        assertEquals("Two", ((TextView) row(list, 1).findViewById(R.id.b3a)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.option_indicator).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.option_indicator).getVisibility());
        assertTrue(second.selected);
        assertEquals(1, adapter.getSelectedPosition());
    }

    @Test
    public void historyItemsClickAndAreDeletedOnlyWhenConfirmed() {
        // The adapter reads the history and the selected index from this shared view model, so the
        // list is reset before the adapter is created.
        ResourceViewModel model = ResourceViewModel.holder.getInstance();
        model.getHistory().clear();
        model.getHistory().addAll(List.of("/a.jpg", "/b.jpg"));
        model.setSelectedIndex(1);
        StringListAdapter adapter = new StringListAdapter();
        List<String> picked = new ArrayList<>();
        // The listener gets the path and the position; joining them gives "/b.jpg1" for a click on
        // row 1.
        adapter.setOnItemClickListener((path, position) -> { picked.add(path + position); return Unit.INSTANCE; });
        RecyclerView list = show(adapter);
        // View hi is shown only on the row at the selected index, 1.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.hi).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.hi).getVisibility());
        row(list, 1).findViewById(R.id.tt).performClick();
        assertEquals(List.of("/b.jpg1"), picked);

        // A long click opens a confirm dialog; cancel must close it and leave both entries in
        // place.
        row(list, 0).findViewById(R.id.tt).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, adapter.getItemCount());

        row(list, 0).findViewById(R.id.tt).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirming removes /a.jpg, and the selected index drops from 1 to 0 so it still points
        // at /b.jpg.
        dialog.findViewById(R.id.confirm_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("/b.jpg"), model.getHistory());
        assertEquals(0, model.getSelectedIndex());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void itemListKeepsOneEntryPerIdAndEachFeedRowReportsItsItem() {
        ItemListAdapter adapter = new ItemListAdapter(new ListConfig(), null);
        List<ListItem> picked = new ArrayList<>();
        adapter.primaryItemListener = item -> { picked.add(item); return Unit.INSTANCE; };
        RecyclerView list = show(adapter);
        ListItem first = new ListItem(7, 0.75, "");
        // Id 7 is given twice and id 8 comes again through addItems. Only ids 7, 8 and 9 remain,
        // making three rows, and row 0 reports an item equal to first, the earlier id-7 entry.
        adapter.setItems(new ArrayList<>(List.of(first, new ListItem(7, 1.0, ""), new ListItem(8, 1.0, ""))));
        adapter.addItems(new ArrayList<>(List.of(new ListItem(8, 1.0, ""), new ListItem(9, 1.0, ""))));
        assertEquals(3, adapter.getItemCount());
        relayout(list);
        // findHolder(0) returns a holder once row 0 has been laid out.
        assertTrue(adapter.findHolder(0) != null);
        row(list, 0).findViewById(R.id.da).performClick();
        assertEquals(List.of(first), picked);
        // release empties the adapter, leaving zero items.
        adapter.release();
        assertEquals(0, adapter.getItemCount());
    }
}
