/*
 * Shows the watch-video dialog with two listeners that only set flags, then checks the ad area and
 * which listener runs when the dialog is dismissed. The static AdStandIn.fill decides whether the
 * ad area gets a child. The second test turns it off, and the @After method turns it back on so
 * test order does not matter.
 */
package app.filter.core.module.feedback.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import ads.standin.AdStandIn;
import cn.fenvolor.R;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoDialogFragmentTest {

    /**
     * One-element arrays let the lambdas record a result, because captured locals must be
     * effectively final. JUnit builds a new instance for each test, so the flags start false every
     * time.
     */
    private final boolean[] watched = new boolean[1];
    private final boolean[] subscribed = new boolean[1];

    private WatchVideoDialogFragment show(FragmentActivity activity) {
        WatchVideoDialogFragment dialog = new WatchVideoDialogFragment();
        // The listeners return Unit.INSTANCE because they implement Kotlin function types.
        dialog.setWatchVideoListener(() -> {
            watched[0] = true;
            return Unit.INSTANCE;
        });
        dialog.setSubscribeListener(() -> {
            subscribed[0] = true;
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "watch");
        // Idling runs the pending fragment transaction, so the dialog's view exists when it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @After
    public void fillAgain() {
        // fill is static and would leak into later tests if it were left false.
        AdStandIn.fill = true;
    }

    @Test
    public void showsTheAdAndWatchRunsItsAction() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WatchVideoDialogFragment dialog = show(activity);
        View root = dialog.getView();
        // With fill on, exactly one ad view is placed in the ad frame.
        assertEquals(1, ((FrameLayout) root.findViewById(R.id.shot_ad_view)).getChildCount());
        // The subscribe row stays hidden, so the watch row is the only action offered here.
        assertEquals(View.GONE, root.findViewById(R.id.ll_subscribe).getVisibility());

        root.findViewById(R.id.ll_watch_video).performClick();
        // Idling lets the dismissal finish. The null lookup by the "watch" tag then proves the
        // dialog was removed, not just hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(watched[0]);
        assertFalse(subscribed[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("watch"));
    }

    @Test
    public void noFillLeavesTheAdAreaEmptyAndCloseRunsNothing() {
        AdStandIn.fill = false;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WatchVideoDialogFragment dialog = show(activity);
        // With fill off, nothing is added to the ad frame.
        assertEquals(0, ((FrameLayout) dialog.getView().findViewById(R.id.shot_ad_view)).getChildCount());

        dialog.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing runs neither listener, and the dialog is still removed.
        assertFalse(watched[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("watch"));
    }
}
