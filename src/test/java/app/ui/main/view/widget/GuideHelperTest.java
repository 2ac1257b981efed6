/*
 * Drives GuideHelper's one-time tip and its overlay popup inside Robolectric activities. The tip
 * is added to the decor view under TipView.TAG, and once it is dismissed, showOnceTip adds nothing
 * more. The overlay is held in the static GuideHelper.popup. A tap inside its highlight opens
 * CompleteActivity, a tap outside closes it, and destroying the host activity clears the static
 * field.
 */
package app.ui.main.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.core.util.storage.ShownTipStore;
import app.guide.core.OverlayPopup;
import app.guide.core.TipView;

import cn.fenvolor.R;

import fenvolor.CompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideHelperTest {

    /**
     * Sends a down and an up at the same point and time, which the popup treats as a tap. Each
     * event is recycled after it is dispatched.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void tipShowsOnceAndOverlayLeadsToSharingOrCloses() {
        // Reloading the store makes the tip count as not yet shown, so the first showOnceTip call
        // adds it.
        ShownTipStore.getInstance().reload(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Button share = new Button(activity);
        activity.setContentView(share, new ViewGroup.LayoutParams(200, 100));
        // Idling runs any work posted while the content view was set, before the tip and overlay
        // are added.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        GuideHelper.showOnceTip(activity);
        TipView tip = decor.findViewWithTag(TipView.TAG);
        assertNotNull(tip);
        assertEquals(activity.getString(R.string.af7), tip.getText().toString());
        tip.dismiss();
        GuideHelper.showOnceTip(activity);
        assertEquals(null, decor.findViewWithTag(TipView.TAG));

        // GuideHelper.popup is static and can still hold a popup from an earlier run, so it is
        // cleared before showOverlay.
        GuideHelper.popup = null;
        OverlayPopup popup = GuideHelper.showOverlay(activity, share);
        assertTrue(popup.isShowing());
        assertEquals("Share your work", ((TextView) popup.findViewById(R.id.b0y)).getText().toString());
        tap(popup, popup.getHighlight().centerX(), popup.getHighlight().centerY());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), opened.getComponent().getClassName());

        // A point 50 px right of and 300 px below the highlight's corner lies outside it. This tap
        // closes the popup and also sets the static field back to null.
        tap(popup, popup.getHighlight().right + 50, popup.getHighlight().bottom + 300);
        assertFalse(popup.isShowing());
        assertNull(GuideHelper.popup);

        ActivityController<FragmentActivity> second = Robolectric.buildActivity(FragmentActivity.class).setup();
        second.get().setContentView(new Button(second.get()), new ViewGroup.LayoutParams(200, 100));
        assertTrue(GuideHelper.showOverlay(second.get(), share).isShowing());
        // Tearing down the second activity while its overlay is showing must clear
        // GuideHelper.popup as well.
        second.pause().stop().destroy();
        assertNull(GuideHelper.popup);
    }
}
