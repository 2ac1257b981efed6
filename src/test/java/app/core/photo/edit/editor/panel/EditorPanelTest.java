/*
 * Drives EditorPanel end to end: a gray PNG is loaded, the first menu tool changes brightness, and
 * the change is committed into history, undone, redone and saved. Loading and saving finish on
 * later main-looper work, so waitFor polls between these steps, and the panel callback records its
 * results in saved.
 */
package app.core.photo.edit.editor.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.core.photo.edit.editor.base.EditorPanelCallback;
import app.core.photo.edit.editor.session.EditSession;
import app.core.photo.edit.editor.tool.RendererTool;
import cn.fenvolor.R;

@RunWith(RobolectricTestRunner.class)
public class EditorPanelTest {
    /**
     * Slot 0 receives the saved path or "closed"; slot 1 receives the exported path that the save
     * step waits on.
     */
    final String[] saved = new String[2];

    interface Check {
        boolean done();
    }

    /**
     * Polls every 10 ms for up to 20 seconds, idling the main looper each round, then asserts so
     * that a timeout fails the test instead of letting it continue.
     */
    static void waitFor(Check check) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !check.done() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(check.done());
    }

    @Test
    public void aToolChangesThePhotoIntoTheHistoryWhichUndoesRedoesAndSaves() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        File photo = File.createTempFile("photo", ".png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorPanel panel = new EditorPanel(activity, new EditSession(), false);
        panel.attach(container, new EditorPanelCallback() {
            @Override
            public void onClose() {
                saved[0] = "closed";
            }

            @Override
            public void onSaved(String path, String exportedPath) {
                saved[0] = path;
                saved[1] = exportedPath;
            }
        });

        panel.setImagePath(photo.getPath());
        waitFor(() -> panel.photoView.getBackgroundBitmap() != null);
        // A freshly loaded photo has no history yet, so undo starts disabled.
        assertFalse(panel.undoButton.isEnabled());

        panel.toolPanel.menuRow.getChildAt(0).performClick();
        RendererTool brightness = (RendererTool) panel.toolPanel.getCurrentTool();
        // A slider progress of 75 is expected to read as brightness 1.5 in the renderer bean while
        // the tool is still open.
        brightness.slider.setProgress(75);
        assertEquals(1.5f, panel.photoView.getEditRendererBean().brightness, 0.01f);
        // The third child of the tool view commits the change: undo becomes enabled and no menu
        // item stays open.
        brightness.view.getChildAt(2).performClick();
        assertTrue(panel.undoButton.isEnabled());
        assertEquals(null, panel.toolPanel.getOpenedItem());

        // Clicking ahl undoes back to 1.0 and enables redo; b42 then redoes to 1.5, and alw saves.
        panel.rootView.findViewById(R.id.ahl).performClick();
        assertEquals(1.0f, panel.photoView.getEditRendererBean().brightness, 0.01f);
        assertTrue(panel.redoButton.isEnabled());
        panel.rootView.findViewById(R.id.b42).performClick();
        assertEquals(1.5f, panel.photoView.getEditRendererBean().brightness, 0.01f);

        panel.rootView.findViewById(R.id.alw).performClick();
        waitFor(() -> saved[1] != null);
        assertTrue(new File(saved[1]).length() > 0);
        assertNotNull(saved[0]);
    }
}
