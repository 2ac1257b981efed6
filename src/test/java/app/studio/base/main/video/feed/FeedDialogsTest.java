/*
 * Checks two feed dialogs under Robolectric: a confirm dialog built from Kotlin lambdas, and a
 * three-step guide fragment made by a factory. Kotlin function types seen from Java must return
 * Unit.INSTANCE, which the lambdas do. Each show or click is followed by draining the main looper,
 * so posted work such as fragment transactions has run before the asserts.
 */
package app.studio.base.main.video.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.fenvolor.R;
import fenvolor.GuideGroupView;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedDialogsTest {

    /**
     * Runs every task already queued on the paused main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDialogShowsItsTextsAndRunsItsActions() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Dialog> pressed = new ArrayList<>();
        boolean[] shown = new boolean[1];
        // The button text is passed as null; the button then shows the studio_ok string. The click
        // action records the dialog it is handed and dismisses it. The last lambda sets shown once
        // the dialog appears.
        ConfirmDialog dialog = new ConfirmDialog(activity, "Storage", "Allow access", null, d -> {
            pressed.add(d);
            d.dismiss();
            return Unit.INSTANCE;
        }, d -> {
            shown[0] = true;
            return Unit.INSTANCE;
        });
        dialog.show();
        idle();

        assertTrue(shown[0]);
        assertEquals("Storage", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Allow access", ((TextView) dialog.findViewById(R.id.jc)).getText().toString());
        TextView button = dialog.findViewById(R.id.tf);
        assertEquals(activity.getString(R.string.studio_ok), button.getText().toString());
        button.performClick();
        // The click action receives the dialog itself, and its dismiss call closes it.
        assertSame(dialog, pressed.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void defaultArgumentsLeaveTheLayoutTexts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With the full argument list and the 2|4|8 mask, the given "t" and "b" are not applied.
        // The title stays empty and the button keeps studio_ok.
        ConfirmDialog dialog = new ConfirmDialog(activity, "t", "m", "b", IgnoreDialogAction.INSTANCE,
                IgnoreDialogAction.INSTANCE, 2 | 4 | 8, null);
        dialog.show();
        idle();
        assertEquals("", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.studio_ok), ((TextView) dialog.findViewById(R.id.tf)).getText().toString());
    }

    @Test
    public void guideStepsAdvanceOnTapAndTheLastCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // show commits asynchronously, so the fragment can only be found by its tag after idling.
        GuideDialog.factory.create().show(activity.getSupportFragmentManager(), "guide");
        idle();
        GuideDialog dialog = (GuideDialog) activity.getSupportFragmentManager().findFragmentByTag("guide");
        GuideGroupView group = dialog.getView().findViewById(R.id.guide_group_view);
        // The guide has three steps and starts on the first. Tapping the current step's child
        // moves to the next one.
        assertEquals(3, group.getChildCount());
        assertEquals(0, group.getCurrent());

        group.getChildAt(0).performClick();
        group.getChildAt(1).performClick();
        assertEquals(2, group.getCurrent());
        // Tapping the last step removes the fragment, so the tag lookup returns null once the
        // looper has run.
        group.getChildAt(2).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("guide"));
    }
}
