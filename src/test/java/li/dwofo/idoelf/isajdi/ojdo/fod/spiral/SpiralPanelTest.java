/*
 * Exercises SpiralPanel against Editor, a recording FileNavView double, and checks which editor
 * calls its menu taps, slider and buttons produce and in what order. Each test shows a fresh
 * panel, built with false, in a visible activity, and finds menu items by their view tag. Choosing
 * a spiral that can be used shows the strength options and applies its blend mode at full
 * intensity first, then at the slider value. A tap on sp_gold navigates to a store path instead,
 * and the empty tag resets the panel.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.spiral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.editor.image.core.data.adjust.settings.AdjustSettings;
import li.app.editor.core.file.store.model.ref.FileRef;
import li.app.editor.core.ui.contract.FileNavView;
import li.base.panel.BasePanel;

@RunWith(RobolectricTestRunner.class)
public class SpiralPanelTest {
    /** The editor side of the panel, as a test double: it records what the panel asks of it. */
    static class Editor implements FileNavView {
        final List<String> calls = new ArrayList<>();
        /**
         * Holds whatever model the panel hands over, and getDocumentModel returns it unchanged.
         */
        AdjustSettings settings;

        public void setDocumentModel(AdjustSettings model) { settings = model; }
        /**
         * Logs the id of the spiral item the panel chose.
         */
        public void setNavItems(FileRef items) { calls.add("spiral " + items.getId()); }
        public void navigateTo(String path, BasePanel resources) { calls.add("store " + path); }
        public void clearNav() { }
        public AdjustSettings getDocumentModel() { return settings; }
        public String getNavPath() { return null; }
        public void onShow() { calls.add("show"); }
        public void onResetSelected() { calls.add("reset"); }
        /**
         * blendMode prints as a number, so the test builds its expected strings from PorterDuff
         * ordinals.
         */
        public void applySettings(AdjustSettings s) { calls.add("apply " + s.blendMode + "/" + s.intensity); }
        public void confirm() { calls.add("confirm"); }
        public String getSelectedSpiralId() { return null; }
        public void close() { calls.add("close"); }
        public void dispose() { }
    }

    private final Editor editor = new Editor();

    private SpiralPanel open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The presenter has to be set before show, or the show notification at the head of the
        // call list would never reach the recorder.
        SpiralPanel panel = new SpiralPanel(false);
        panel.setPresenter(editor);
        panel.show(container);
        // Runs queued main-thread work so the menu is ready before the first tap.
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    private static void tap(SpiralPanel panel, String key) {
        // Finds a menu item by tag and clicks it; an unknown tag yields null, and the click then
        // throws NullPointerException.
        panel.spiralMenu.findViewWithTag(key).performClick();
    }

    @Test
    public void pickASpiralSetItsStrengthAndClose() {
        SpiralPanel panel = open();
        assertEquals(View.GONE, panel.reloadView.getVisibility());
        tap(panel, "sp_swirl");
        assertEquals(View.VISIBLE, panel.optionsContainer.getVisibility());
        // After the tap, the picker's selected index for sp_swirl is 1.
        assertEquals(1, panel.itemPicker.getSelectItem());
        // Moving the slider to 40 updates the label and applies the same blend mode again at 40,
        // after the 100 applied on selection.
        panel.seekBar.setProgress(40);
        assertEquals("40", panel.progressText.getText().toString());
        // These two controls lead to confirm and then close in the editor; hiding the panel
        // afterwards clears both active and showing.
        panel.root.findViewById(cn.fenvolor.R.id.alw).performClick();
        panel.root.findViewById(cn.fenvolor.R.id.ig).performClick();
        int screen = PorterDuff.Mode.SCREEN.ordinal();
        assertEquals(List.of("show", "spiral sp_swirl", "apply " + screen + "/100", "apply " + screen + "/40",
                "confirm", "close"), editor.calls);
        panel.hide();
        assertFalse(panel.active);
        assertFalse(panel.isShowing());
    }

    @Test
    public void paidSpiralGoesToTheStoreAndResetHidesTheOptions() {
        SpiralPanel panel = open();
        tap(panel, "sp_gold");
        assertEquals(View.GONE, panel.optionsContainer.getVisibility());
        tap(panel, "sp_galaxy");
        // Tapping sp_galaxy twice still leaves the options hidden.
        tap(panel, "sp_galaxy");
        assertEquals(View.GONE, panel.optionsContainer.getVisibility());
        // The empty tag triggers reset, which is the last editor call and keeps the options
        // hidden; the earlier sp_gold tap is seen in the store call.
        tap(panel, "");
        assertTrue(editor.calls.contains("store store/spiral/sp_gold"));
        assertEquals("reset", editor.calls.get(editor.calls.size() - 1));
        assertEquals(View.GONE, panel.optionsContainer.getVisibility());
    }
}
