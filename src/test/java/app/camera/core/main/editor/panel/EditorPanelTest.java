/*
 * Drives an EditorPanel under Robolectric to check what happens when a parameter row is picked. A
 * stub lookup hands out the data provider for category 1 only. The presenter sends each picked row
 * back into panel.showItem. Clicking row 0 and then row 1 checks four things: the current item
 * switches, the first item is paused once and deselected, one content view is attached, and the
 * picked row's title takes colour R.color.g1.
 */
package app.camera.core.main.editor.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.edit.data.DataProvider;
import app.edit.param.ParamItem;
import cn.fenvolor.R;
import li.app.editor.core.ui.contract.FileSyncListener;

@RunWith(RobolectricTestRunner.class)
public class EditorPanelTest {

    @Test
    public void pickingAParameterShowsItsViewAndMarksItSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        DataProvider data = new DataProvider() { };
        List<String> paused = new ArrayList<>();
        // The lookup returns data for category 1 and null otherwise, so light (category 1) is the
        // item expected to get it as dataProvider.
        EditorPanel panel = new EditorPanel(info -> info.category == 1 ? data : null);
        // Routes each file the panel reports back into showItem, which links a row click to the
        // shown item.
        panel.setPresenter((FileSyncListener) file -> panel.showItem((ParamItem) file));
        // Records its title when paused, so the test can see that switching to colour pauses light
        // exactly once.
        ParamItem light = new ParamItem("Light", 1, R.layout.d1) {
            @Override
            public void onPause() { paused.add(title); }
        };
        ParamItem color = new ParamItem("Colour", 2, R.layout.d1);
        panel.show(container);
        panel.addItem(light);
        panel.addItem(color);
        // Rows exist only after layout, so findViewHolderForAdapterPosition would return null
        // before this.
        layOut(container);

        panel.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSame(light, panel.getCurrentItem());
        assertTrue(panel.isShowing(light));
        assertSame(data, light.dataProvider);
        assertEquals(1, panel.contentContainer.getChildCount());

        // Laying out before and after the second click rebinds the rows, so selection and text
        // colour are read from the updated views.
        layOut(container);
        panel.listView.findViewHolderForAdapterPosition(1).itemView.performClick();
        layOut(container);
        assertSame(color, panel.getCurrentItem());
        assertFalse(light.isSelected());
        assertEquals(List.of("Light"), paused);
        TextView colourTitle = panel.listView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.b28);
        assertEquals("Colour", colourTitle.getText().toString());
        assertEquals(activity.getColor(R.color.g1), colourTitle.getCurrentTextColor());
    }

    /**
     * Drains pending main-looper work, then measures and lays out at a fixed 1080 by 1920 so the
     * list creates holders for its visible rows.
     */
    private static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
