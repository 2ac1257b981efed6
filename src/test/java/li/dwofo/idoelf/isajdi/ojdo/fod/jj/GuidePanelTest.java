/*
 * Drives GuidePanel inside a Robolectric activity and checks when guide bubbles appear for chosen
 * templates, along with the host calls that the confirm control and the bubble taps produce. Guide
 * state lives in the static GuideController, so each test clears it and then shows and resumes a
 * fresh panel. After every step the main looper is drained, so UI work the panel posts has run
 * before any assertion.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.core.app.common.ui.capture.guide.GuideController;
import li.core.app.common.ui.host.PanelHost;

@RunWith(RobolectricTestRunner.class)
public class GuidePanelTest {
    /**
     * Records, in order, the close and collapse requests the panel sends to its host.
     */
    private final List<String> hostCalls = new ArrayList<>();
    private GuidePanel panel;

    @Before
    public void open() {
        // The current guide is static and would survive an earlier test, where it could wrongly
        // count as showing.
        GuideController.current = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        panel = new GuidePanel();
        panel.setHost(new PanelHost() {
            public void close() { hostCalls.add("close"); }
            public void collapse() { hostCalls.add("collapse"); }
        });
        panel.show(container);
        panel.onResume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands the panel a template selection, then runs queued main-thread work so any guide it
     * posts is already up.
     */
    private void choose(FileRef template) {
        panel.onTemplateChanged(template);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapBubble(int id) {
        // Clicks a view inside the guide bubble now shown; this fails if no guide is current.
        GuideController.current.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideShowsOverAChosenTemplateFollowingItFoldsThePanelAndConfirmClosesIt() {
        // A template marked hidden must not bring up a guide.
        FileRef hidden = new FileRef("h", null);
        hidden.hidden = true;
        choose(hidden);
        assertFalse(GuideController.isShowing());
        choose(new FileRef("t0", null));
        assertTrue(GuideController.isShowing());
        tapBubble(cn.fenvolor.R.id.guide_text);
        assertFalse(GuideController.isShowing());
        // The confirm control asks the host to collapse and then to close, in that order, and
        // leaving the panel drops its root view.
        panel.rootView.findViewById(cn.fenvolor.R.id.guide_confirm).performClick();
        assertEquals(List.of("collapse", "close"), hostCalls);
        panel.onLeave();
        assertNull(panel.rootView);
    }

    @Test
    public void eachGuideShowsOnceAndAChosenTemplateBringsTheConfirmGuide() {
        choose(new FileRef("t0", null));
        // After the first guide is dismissed through its close control, handing the picker new
        // template data shows a guide again.
        tapBubble(cn.fenvolor.R.id.guide_close);
        assertFalse(GuideController.isShowing());
        List<FileRef> templates = List.of(new FileRef("t1", null));
        panel.guideView.setData(templates);
        assertTrue(GuideController.isShowing());
        // The pending value must equal both bits together, not just one of them.
        assertEquals(1 | 256, GuideController.getPending());

        GuideController.hide();
        // Choosing a template now brings up the confirm guide, and tapping its text closes the
        // host without a collapse.
        choose(templates.get(0));
        assertTrue(GuideController.isShowing());
        tapBubble(cn.fenvolor.R.id.guide_text);
        assertEquals(List.of("close"), hostCalls);
    }
}
