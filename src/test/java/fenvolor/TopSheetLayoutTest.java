/*
 * Tests TopSheetLayout against a source the test controls. open fills the elements list and puts
 * the sheet in a visible activity under a FrameLayout root, at full width and wrapped height. It
 * then hands over a SheetSource that returns that list, and hides the sheet. The tests show the
 * sheet, then exercise clicks, reordering of sheet.items and its selection, and inserting a
 * dragged view. They read sheet.items, sheet.adapter and the RecyclerView found by id.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import li.common.base.module.ui.sheet.SheetItem;
import li.common.base.module.ui.sheet.SheetSource;

@RunWith(RobolectricTestRunner.class)
public class TopSheetLayoutTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time. The source
     * below returns this same list object.
     */
    private final List<SheetItem> elements = new ArrayList<>();

    private TopSheetLayout open(int count) {
        for (int i = 0; i < count; i++) {
            // The first argument becomes the item's kind, so with six items the kinds run from 0
            // to 5, as kinds() reads them.
            elements.add(new SheetItem(i, "E" + i));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TopSheetLayout sheet = new TopSheetLayout(activity, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        root.addView(sheet, new FrameLayout.LayoutParams(-1, -2));
        sheet.setup(new SheetSource() {
            public Collection<SheetItem> getItems() { return elements; }
            public int getWidth() { return 600; }
            public int getHeight() { return 60; }
            // The source reports a 600 by 60 size and uses each view's hit rectangle as its
            // bounds.
            public void fillRect(View view, Rect out) { view.getHitRect(out); }
        });
        // Each test starts from hidden and calls show itself.
        sheet.hide();
        return sheet;
    }

    private static RecyclerView row(TopSheetLayout sheet) {
        return sheet.findViewById(cn.fenvolor.R.id.rv_top_sheet);
    }

    @Test
    public void sheetOpensWithItsElementsTakesAClickAndCloses() {
        TopSheetLayout sheet = open(3);
        List<View> clicked = new ArrayList<>();
        sheet.setElementClickListener(clicked::add);
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals(3, row(sheet).getAdapter().getItemCount());
        // The looper is drained first so the RecyclerView has laid out and a holder exists for
        // position 1.
        View second = row(sheet).findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        assertEquals(List.of(second), clicked);
        assertTrue(sheet.containsPoint(10, 10));
        sheet.hide();
        assertEquals(View.GONE, sheet.getVisibility());
    }

    @Test
    public void movingReplacingAndRemovingTheSelectedElementKeepTheOrder() {
        TopSheetLayout sheet = open(6);
        sheet.show();
        assertEquals(sheet.smallGap, sheet.adapter.itemGap);
        // [0,1,2,3,4,5] with 0 taken out and put back at 2 gives [1,2,0,3,4,5], and the moved
        // item's index is updated to 2.
        sheet.moveItem(0, 2);
        assertEquals(List.of(1, 2, 0, 3, 4, 5), kinds(sheet));
        assertEquals(2, sheet.items.get(2).index);
        // With nothing selected, replaceSelected returns false and the list is unchanged.
        assertFalse(sheet.replaceSelected(new SheetItem(9, "N")));
        sheet.items.get(2).setSelected(true);
        // The selected kind 0 at position 2 becomes kind 9, giving [1,2,9,3,4,5]. Moving it back
        // to 0 gives [9,1,2,3,4,5]. Because the replacement keeps the selection, removeSelected
        // drops kind 9.
        assertTrue(sheet.replaceSelected(new SheetItem(9, "N")));
        sheet.moveItem(2, 0);
        assertEquals(List.of(9, 1, 2, 3, 4, 5), kinds(sheet));
        sheet.removeSelected();
        assertEquals(List.of(1, 2, 3, 4, 5), kinds(sheet));
        assertEquals(5, sheet.adapter.getItemCount());
    }

    @Test
    public void anElementDroppedPastTheRowIsAddedAtTheEnd() {
        TopSheetLayout sheet = open(3);
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> inserted = new ArrayList<>();
        sheet.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
            }
        });
        View dragged = new View(sheet.getContext());
        // Laid out at x 1000 to 1060, past the 600-wide row, so it lands after the last of three
        // items. The insert is reported at position 3, and the new item is selected.
        dragged.layout(1000, 0, 1060, 60);
        sheet.insertItemFor(dragged);
        assertEquals(List.of(3), inserted);
        assertTrue(sheet.items.get(3).isSelected());
    }

    private static List<Integer> kinds(TopSheetLayout sheet) {
        List<Integer> kinds = new ArrayList<>();
        for (SheetItem item : sheet.items) {
            kinds.add(item.getKind());
        }
        return kinds;
    }
}
