/*
 * Checks that a list with a vertical LinearLayoutManager intercepts a drag only when the movement
 * is mainly vertical. drag sends a down event at (100,100), then a move, and returns the
 * interception result for the move. A move to (300,110) is 200 across and 10 down, so it is left
 * alone. A move to (105,300) is 5 across and 200 down, so it is taken.
 */
package fenvolor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchInterceptRecyclerViewTest {

    private static boolean drag(TouchInterceptRecyclerView list, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        list.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        return list.onInterceptTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
    }

    @Test
    public void verticalListTakesVerticalDragsOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TouchInterceptRecyclerView list = new TouchInterceptRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        assertFalse(drag(list, 300, 110));
        assertTrue(drag(list, 105, 300));
    }
}
