/*
 * Drives the filter editing fragment with a real presenter inside a FragmentActivity. It covers
 * choosing a preset, setting its strength with the seek bar, confirming, the custom tab, a paid
 * custom filter, the original filter and close. Every fragment a test opens shares one presenter,
 * so reopening shows what confirm kept. The click guard keeps its last click time in a static
 * field and custom filters sit on a store singleton, so tearDown resets both after each test.
 */
package app.studio.core.editor.ui.panel.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import app.core.photo.edit.util.ClickGuard;
import app.filter.engine.core.base.custom.CustomFilter;
import app.filter.engine.core.base.preset.FilterStore;
import app.studio.core.editor.ui.presenter.FilterEditPresenter;
import cn.fenvolor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterEditFragmentTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final FilterEditPresenter presenter = new FilterEditPresenter();

    /**
     * Clearing the custom filters and moving the last click to -1000 keep one test from leaking
     * into the next. With that reset, the first guarded click passes once the looper has advanced.
     */
    @After
    public void tearDown() {
        FilterStore.INSTANCE.customFilters.clear();
        ClickGuard.lastClick = -1000;
    }

    /**
     * commitNow makes the view exist when this returns. Replace swaps each new fragment in over
     * the previous one, and all of them share the presenter.
     */
    private FilterEditFragment open() {
        FilterEditFragment fragment = new FilterEditFragment();
        fragment.setPresenter(presenter);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private void tap(FilterEditFragment fragment, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click guard
        fragment.getView().findViewById(id).performClick();
    }

    /**
     * Looks only at direct children for an exact text match, failing with the missing name.
     */
    private static TextView item(android.view.ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i);
            if (view.getText().toString().equals(name)) {
                return view;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void pickAFilterChangeItsStrengthAndConfirm() {
        FilterEditFragment fragment = open();
        View panel = fragment.getView().findViewById(R.id.amv);
        assertTrue(presenter.shown);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("Filters", ((TextView) fragment.tabLayout.getChildAt(0)).getText().toString());

        // Picking a preset stores it on the presenter and shows the strength panel. Seek bar
        // progress 40 then becomes intensity 0.4, that is progress / 100.
        item(fragment.filterList, "Warm").performClick();
        assertEquals("Warm", presenter.preset.name);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((SeekBar) fragment.getView().findViewById(R.id.ao1)).setProgress(40);
        assertEquals(0.4f, presenter.intensity, 0.001f);

        // Confirming stores Warm as the selected filter in the filter data and hides the panel.
        // The list selection goes back to the original filter.
        tap(fragment, R.id.alw);
        assertEquals("Warm", ((app.filter.engine.core.base.preset.FilterItem) presenter.getFilterData().selectedFilter).name);
        assertEquals(View.GONE, panel.getVisibility());
        assertSame(FilterStore.INSTANCE.getOriginalFilter(), fragment.filterList.getSelected()); // reset

        FilterEditFragment again = open(); // opens on the kept filter and strength
        assertEquals("Warm", again.filterList.getSelected().name);
        // The seek bar returns at 40 and the panel is shown, both read from the shared presenter.
        assertEquals(40, again.seekBar.getProgress());
        assertEquals(View.VISIBLE, again.confirmPanel.getVisibility());
    }

    @Test
    public void customTabOriginalFilterAndClose() {
        // One custom filter has its flag set to true. resetCFilterList loads both filters into the
        // custom list.
        FilterStore.INSTANCE.addCustomFilter(new CustomFilter(5, "Mine", false));
        FilterStore.INSTANCE.addCustomFilter(new CustomFilter(6, "Paid", true));
        FilterEditFragment fragment = open();
        fragment.resetCFilterList();

        ((TextView) fragment.tabLayout.getChildAt(1)).performClick();
        // Tab 1 hides the preset list and shows the custom list.
        assertEquals(View.GONE, fragment.filterList.getVisibility());
        assertEquals(View.VISIBLE, fragment.cFilterList.getVisibility());
        // Cool is picked first so the next check can show the custom pick dropping it.
        item(fragment.filterList, "Cool").performClick();
        item(fragment.cFilterList, "Mine").performClick();
        assertEquals("Mine", presenter.custom.name);
        assertNull(fragment.filterList.getSelected()); // the custom pick clears the presets
        // Picking the flagged filter sends a pay request ending in its id 6 and leaves Mine as the
        // current custom filter.
        item(fragment.cFilterList, "Paid").performClick();
        assertEquals("1:6", presenter.payRequest);
        assertEquals("Mine", presenter.custom.name);

        tap(fragment, R.id.alw);
        FilterEditFragment again = open(); // a custom filter opens on the second tab
        assertEquals(1, again.tabLayout.getCurrentTab());
        assertEquals("Mine", again.cFilterList.getSelected().name);

        // Original hides the confirm panel. Close then marks the presenter closed and clears both
        // the preset and the custom selection.
        item(again.filterList, "Original").performClick();
        assertEquals(View.GONE, again.confirmPanel.getVisibility());
        tap(again, R.id.ig);
        assertTrue(presenter.closed);
        assertNull(presenter.preset);
        assertNull(again.cFilterList.getSelected());

        // Setting the last click to now puts the next click inside the guard window, so it is
        // dropped and closed stays false.
        ClickGuard.lastClick = android.os.SystemClock.uptimeMillis();
        presenter.closed = false;
        again.getView().findViewById(R.id.ig).performClick(); // too soon after the last: ignored
        assertEquals(false, presenter.closed);
    }
}
