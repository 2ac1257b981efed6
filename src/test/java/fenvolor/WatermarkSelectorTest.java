/*
 * Tests WatermarkSelector, whose groups load off the main thread. open waits in real time for the
 * tabs to appear, and clicks go through the list's item views. Every click that reaches the
 * listener is recorded in picked in order. The adapter's selected id then shows which clicks
 * actually took. Position 0 selects at once. Position 1 never selects, and position 5 selects only
 * once a text is saved for it in the watermark_text preferences.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;

@RunWith(RobolectricTestRunner.class)
public class WatermarkSelectorTest {
    private final List<String> picked = new ArrayList<>();

    private WatermarkSelector open() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        WatermarkSelector selector = new WatermarkSelector(activity, null);
        activity.setContentView(selector);
        // The listener is a Kotlin function type, so it must return Unit.INSTANCE.
        selector.setOnWatermarkClick(item -> {
            picked.add(item.getId());
            return Unit.INSTANCE;
        });
        selector.loadGroups(null);
        long end = System.currentTimeMillis() + 20_000;
        // Real sleeps are needed because loading runs on another thread. If the tabs never arrive,
        // the loop stops at the 20-second deadline and the tab count check fails.
        while (selector.tabContainer.getChildCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return selector;
    }

    private static void clickItem(WatermarkSelector selector, int position) {
        // Scrolls first so a holder is bound for the position; findViewHolderForAdapterPosition
        // returns null for unbound positions.
        selector.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        selector.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsLoadAndAPickedWatermarkIsSelected() throws InterruptedException {
        WatermarkSelector selector = open();
        assertEquals(4, selector.tabContainer.getChildCount());
        TextView icons = (TextView) selector.tabContainer.getChildAt(1);
        assertEquals("Icons", icons.getText().toString());

        icons.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Icons", selector.selectedTag);
        // The selected tab's text takes the color R.color.hh.
        assertEquals(ContextCompat.getColor(selector.getContext(), cn.fenvolor.R.color.hh), icons.getCurrentTextColor());

        clickItem(selector, 0);
        assertEquals(List.of("wm_date"), picked);
        assertEquals("wm_date", selector.adapter.getSelectedId());
    }

    @Test
    public void paidAndEmptyTextWatermarksAreNotSelected() throws InterruptedException {
        WatermarkSelector selector = open();
        clickItem(selector, 1);
        clickItem(selector, 5);
        // Both clicks reach the listener even though neither becomes the selection.
        assertEquals(List.of("wm_stamp", "wm_text"), picked);
        assertNull(selector.adapter.getSelectedId());

        selector.getContext().getSharedPreferences("watermark_text", Context.MODE_PRIVATE)
                .edit().putString("wm_text", "Hello").commit();
        clickItem(selector, 5);
        assertEquals("wm_text", selector.adapter.getSelectedId());
    }
}
