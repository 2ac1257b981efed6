/*
 * Drives FilterEditPanel inside a Robolectric activity through one round of editing and checks
 * both its views and the calls that reach its FileSelectView presenter. The fake presenter records
 * only show, reset, the strength, the filter choice, adjust, confirm and close. The final list
 * proves which of these the panel fires and in what order.
 */
package app.camera.core.edit.ui.panel.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.filter.core.render.effect.model.CameraProvider;
import app.filter.core.render.effect.model.EffectDescriptor;
import app.photo.editor.base.filter.FilterData;
import cn.fenvolor.R;
import core.adjust.image.filter.model.data.FileSelectionRule;
import li.app.editor.core.ui.contract.FileSelectView;
import li.base.info.ItemInfo;
import li.base.panel.BasePanel;

@RunWith(RobolectricTestRunner.class)
public class FilterEditPanelTest {

    @Test
    public void pickingTheOriginalFilterAndSettingItsStrengthReachTheEditor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> calls = new ArrayList<>();
        FilterEditPanel panel = new FilterEditPanel();
        panel.setPresenter(new FileSelectView() {
            public void selectFile(int index, String path, BasePanel p) { }
            public void setSelectedIndex(int index) { }
            public void clearSelection() { }
            public void setListener(li.graphics.engine.render.edit.effect.EffectDescriptor l) { }
            public boolean canSelect(FileSelectionRule rule) { return true; }
            public void reset() { calls.add("reset"); }
            public FilterData getFilter() { return null; }
            public void onShow() { calls.add("show"); }
            public void onIntensityChanged(int progress) { calls.add("strength " + progress); }
            public void onFilterSelected(EffectDescriptor filter) {
                // The check compares by identity with CameraProvider's original filter, so the
                // recorded list tells a pick of the original entry apart from a pick of any other
                // filter.
                calls.add(filter == CameraProvider.INSTANCE.getOriginalFilter() ? "original" : "filter");
            }
            public void onAdjustStart() { calls.add("adjust"); }
            public void confirm() { calls.add("confirm"); }
            public void close() { calls.add("close"); }
            public void dispose() { }
        });
        ItemInfo info = new ItemInfo();
        info.title = "Filter";
        panel.setItemInfo(info);
        // Showing the panel must take the title from ItemInfo and keep the strength slider hidden
        // until a filter is picked.
        panel.show(container);
        assertEquals("Filter", panel.titleView.getText().toString());
        assertEquals(View.GONE, panel.sliderContainer.getVisibility());

        // Picking the filter in cell 1 must show the slider. Cell 0 is the entry labelled
        // Original, and picking it must select that cell and hide the slider again.
        panel.filterListView.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, panel.sliderContainer.getVisibility());
        TextView original = (TextView) panel.filterListView.getChildAt(0);
        assertEquals("Original", original.getText().toString());
        original.performClick();
        assertTrue(original.isSelected());
        assertEquals(View.GONE, panel.sliderContainer.getVisibility());
        ((SeekBar) panel.rootView.findViewById(R.id.seek_bar)).setProgress(40);
        // Setting progress to 40 must report "strength 40". Confirm must then clear the selection
        // of the original cell.
        panel.rootView.findViewById(R.id.iv_confirm).performClick();
        assertFalse(original.isSelected());
        panel.rootView.findViewById(R.id.iv_close).performClick();
        // Neither reset nor adjust may appear: setting the slider in code and confirming trigger
        // neither of them in this run.
        assertEquals(List.of("show", "filter", "original", "strength 40", "confirm", "close"), calls);
    }
}
