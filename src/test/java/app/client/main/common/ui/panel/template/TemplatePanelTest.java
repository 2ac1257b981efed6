/*
 * Drives TemplatePanel through a Host presenter that records each callback as a string, so each
 * test can assert the exact order of calls. The first test shows the panel with a current template
 * keyed 1002. It clicks the third grid cell, then ig and alw, and expects show, source 1003,
 * close, confirm. The second test turns on the tab layout through PanelConfig, opens the option
 * list tab, and checks that picking the same option twice opens a ConfirmDialog instead of sending
 * options again. Static settings are reset in finally so later tests start from the defaults.
 */
package app.client.main.common.ui.panel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.common.dialog.ConfirmDialog;
import app.client.main.common.model.api.template.entity.FileRef;
import app.client.main.common.ui.config.PanelConfig;
import cn.fenvolor.R;
import li.app.editor.core.ui.contract.FileSourceView;
import li.dwofo.idoelf.isajdi.ojdo.fod.jj.ItemData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TemplatePanelTest {

    /**
     * Implements FileSourceView with two setSource overloads. The one taking the editor file-store
     * FileRef does nothing, while the template FileRef overload records "source " plus the
     * template's key.
     */
    static class Host implements FileSourceView {
        final List<String> calls = new ArrayList<>();
        FileRef current;

        public void close() { calls.add("close"); }
        public void dispose() { }
        public li.app.editor.core.file.store.model.ref.FileRef getSource() { return null; }
        public void setSource(li.app.editor.core.file.store.model.ref.FileRef reference) { }
        public void setSourceOptions(ItemData options) { calls.add("options " + options.title); }
        public void onShow() { calls.add("show"); }
        public void confirm() { calls.add("confirm"); }
        public FileRef getCurrentTemplate() { return current; }
        public void setSource(FileRef template) { calls.add("source " + template.getKey()); }
    }

    private static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    @Test
    public void listsTemplatesSelectsOneAndClosesOrConfirms() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        TemplatePanel panel = new TemplatePanel();
        Host host = new Host();
        // The current template is 1002; the grid is expected to hold four cells, and clicking
        // position 2 sends key 1003.
        host.current = new FileRef("1002", 1, 0, "", false);
        panel.setPresenter(host);
        panel.show(container);
        layout(container);

        RecyclerView grid = panel.rootView.findViewById(R.id.p3);
        assertEquals(4, grid.getAdapter().getItemCount());
        // A GONE stateView means the grid itself is what the panel is showing.
        assertEquals(View.GONE, panel.stateView.getVisibility());
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        panel.rootView.findViewById(R.id.ig).performClick();
        panel.rootView.findViewById(R.id.alw).performClick();
        assertEquals(List.of("show", "source 1003", "close", "confirm"), host.calls);
    }

    @Test
    public void choosingTheSameOptionAgainAsksToResetTheCache() {
        // The static flag is set before the panel is constructed and cleared in finally, so no
        // other test runs with tabs on.
        PanelConfig.tabLayoutEnabled = true;
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            TemplatePanel panel = new TemplatePanel();
            Host host = new Host();
            panel.setPresenter(host);
            panel.show(container);
            // Child 1 of the tab layout switches to the option list that recyclerView shows.
            panel.tabLayout.getChildAt(1).performClick();
            layout(container);
            assertEquals(View.VISIBLE, panel.recyclerView.getVisibility());

            View option = panel.recyclerView.findViewHolderForAdapterPosition(0).itemView;
            // The first pick sends the options titled 1001 to the host.
            option.performClick();
            assertTrue(host.calls.contains("options 1001"));
            option.performClick();
            // The second pick of the same option posts a confirm dialog, which appears only after
            // the looper idles.
            shadowOf(Looper.getMainLooper()).idle();
            ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.cancel.performClick();
            assertFalse(dialog.isShowing());
            // Cancelling closes the dialog without sending anything more, so "options" still
            // appears once.
            assertEquals(1, host.calls.stream().filter(c -> c.startsWith("options")).count());
        } finally {
            PanelConfig.tabLayoutEnabled = false;
            // ItemDataLoader keeps the last picked key in a static field; clearing it stops the
            // next test from finding 1001 already picked.
            ItemDataLoader.selectedKey = null;
        }
    }
}
