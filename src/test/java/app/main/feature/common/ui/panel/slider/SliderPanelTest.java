/*
 * Shows the slider panel in a container with a recording presenter and checks the title, the
 * default offset choice and the exact order of calls. Those calls come from the initial value, the
 * seek bar change, the offset switch, confirm and close.
 */
package app.main.feature.common.ui.panel.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.fenvolor.R;
import li.app.editor.core.ui.contract.FileActionView;
import li.base.info.ItemInfo;

@RunWith(RobolectricTestRunner.class)
public class SliderPanelTest {

    @Test
    public void sliderHandsItsValuesToThePresenterAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> calls = new ArrayList<>();
        SliderPanel panel = new SliderPanel();
        // Each callback that matters appends a short label, so the final list shows both which
        // calls happened and their order.
        panel.setPresenter(new FileActionView() {
            public void setFileId(int cell) { calls.add("file " + cell); }
            public void setOffset(int offset) { calls.add("offset " + offset); }
            public void clearAction() { }
            public void release() { calls.add("release"); }
            public void onTrackingStart() { calls.add("start"); }
            public void confirm() { calls.add("confirm"); }
            public void close() { calls.add("close"); }
            public void dispose() { }
        });
        ItemInfo info = new ItemInfo();
        info.title = "Blur";
        panel.setItemInfo(info);
        panel.show(container);
        assertEquals("Blur", ((TextView) panel.root.findViewById(R.id.azk)).getText().toString());
        // The offset-one view starts selected.
        assertTrue(panel.offsetOneView.isSelected());

        ((SeekBar) panel.root.findViewById(R.id.acu)).setProgress(70);
        panel.offsetZeroView.performClick();
        assertTrue(panel.offsetZeroView.isSelected());
        // The two offset views act as a pair: selecting one deselects the other.
        assertFalse(panel.offsetOneView.isSelected());
        panel.confirmButton.performClick();
        panel.closeButton.performClick();
        // Advancing the looper clock by a second lets posted and delayed work finish before the
        // calls are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No release or start entries are expected for progress set in code rather than dragged.
        assertEquals(List.of("file 50", "file 70", "offset 0", "confirm", "close"), calls);
    }
}
