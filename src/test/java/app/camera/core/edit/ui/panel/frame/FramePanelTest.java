/*
 * Runs FramePanel inside a Robolectric activity with one stored frame directory, gold, and records
 * the calls that reach its StickerCloseListener presenter. The test checks that the listed frames
 * match what is on disk, that a picked frame is passed on, and the order of the open, confirm and
 * close calls.
 */
package app.camera.core.edit.ui.panel.frame;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.editor.core.main.sticker.listener.StickerCloseListener;
import cn.fenvolor.R;
import li.base.info.ItemInfo;

@RunWith(RobolectricTestRunner.class)
public class FramePanelTest {

    @Test
    public void framePanelListsTheKeptFramesAndHandsThePickedOneOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FrameStorage.INSTANCE.getFrameDir("gold").mkdirs());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> calls = new ArrayList<>();
        FramePanel panel = new FramePanel();
        panel.setPresenter(new StickerCloseListener() {
            public void onClose() { }
            public void onFrameSelected(FrameItem frame) { calls.add("frame " + frame.name); }
            public void onOpen() { calls.add("open"); }
            public void close() { calls.add("close"); }
            public void confirm() { calls.add("confirm"); }
        });
        ItemInfo info = new ItemInfo();
        info.title = "Frames";
        panel.setItemInfo(info);
        panel.show(container);
        assertEquals("Frames", panel.titleView.getText().toString());
        // The reload view must stay hidden once the panel is shown.
        assertEquals(View.GONE, panel.reloadView.getVisibility());

        // Cell 1 holds the stored frame gold; cell 0 comes before it.
        View goldCell = panel.frameView.getChildAt(1);
        assertEquals("gold", ((TextView) goldCell).getText().toString());
        goldCell.performClick();
        panel.rootView.findViewById(R.id.iv_confirm).performClick();
        // The two steps after confirm, a click on cell 0 and a click on the close button, must
        // leave two close calls. The looper is then idled for a second so that delayed work
        // finishes, after which the panel's root must be hidden.
        panel.frameView.getChildAt(0).performClick();
        panel.rootView.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("open", "frame gold", "confirm", "close", "close"), calls);
        assertEquals(View.GONE, panel.rootView.getVisibility());
    }
}
