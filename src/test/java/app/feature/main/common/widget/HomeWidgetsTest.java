/*
 * Robolectric tests for three home-screen widgets. GridPopup opens with a slide, reports the
 * picked index and closes after sliding out. ItemAdapter binds titles, download state and clicks
 * into its view holders. TouchGestureHandler tells a short tap from a fast horizontal swipe.
 * Animations are advanced with idleFor on the main looper rather than waited for.
 */
package app.feature.main.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import app.common.base.util.model.item.ListItem;
import app.feature.main.common.model.GridItem;
import app.ui.list.ItemAdapter;
import app.ui.main.view.widget.TouchGestureHandler;
import cn.fenvolor.R;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    @Test
    public void gridPopupSlidesInSelectsAndSlidesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        AtomicInteger selected = new AtomicInteger(-1);
        // The callback stores the picked index; -1 means nothing has been picked yet.
        GridPopup popup = new GridPopup(activity, index -> {
            selected.set(index);
            return Unit.INSTANCE;
        });
        popup.setItems(Arrays.asList(new GridItem("Portrait"), new GridItem("Landscape")));
        popup.toggle(anchor);
        // One second of looper time lets the slide-in finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.isShowing());

        RecyclerView list = popup.getContentView().findViewById(R.id.akp);
        // A RecyclerView creates no rows until it is laid out, so it is measured and laid out by
        // hand at 1000 × 1000 to produce both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View second = list.getChildAt(1);
        assertEquals("Landscape", ((TextView) second).getText().toString());
        second.performClick();
        assertEquals(1, selected.get());
        // The click reports index 1 at once, but the popup stays showing until the slide-out has
        // run for a second of looper time.
        assertTrue(popup.isShowing()); // still sliding out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
    }

    @Test
    public void itemAdapterBindsNamesStatesAndClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemAdapter adapter = new ItemAdapter(activity);
        // An item with id "0" and an empty name is expected to show the a0v string, and because it
        // is not downloading, it hides its progress bar.
        ListItem original = new ListItem(new ListItem.Data("0", "", 0), R.mipmap.a);
        original.selected = true;
        // A downloading item at progress 40 shows its overlay and a progress bar at 40.
        ListItem loading = new ListItem(new ListItem.Data("7", "Film", 1), 0);
        loading.data.downloading = true;
        loading.data.progress = 40;
        adapter.setItems(Arrays.asList(original, loading));
        AtomicInteger clicked = new AtomicInteger(-1);
        adapter.setClickListener((view, position) -> clicked.set(position));
        FrameLayout parent = new FrameLayout(activity);

        ItemAdapter.ItemViewHolder first = (ItemAdapter.ItemViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals(activity.getString(R.string.a0v), first.titleView.getText().toString());
        assertEquals(View.GONE, first.progressBar.getVisibility());

        ItemAdapter.ItemViewHolder second = (ItemAdapter.ItemViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("Film", second.titleView.getText().toString());
        assertEquals(View.VISIBLE, second.overlayView.getVisibility());
        assertEquals(40, second.progressBar.getProgress());
        // A click on the holder's root reports the adapter position, 1.
        second.root.performClick();
        assertEquals(1, clicked.get());
    }

    @Test
    public void touchHandlerTellsTapsFromSwipes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.List<String> seen = new java.util.ArrayList<>();
        TouchGestureHandler handler = new TouchGestureHandler(activity, new TouchGestureHandler.GestureCallback() {
            public void onTap(int x, int y) { seen.add("tap " + x); }
            public void onScroll(float dx, float dy) { }
            public void onSwipe(int direction) { seen.add("swipe " + direction); }
            public void onTouchDown() { }
            public void onScaleState(int state, android.view.ScaleGestureDetector detector) { }
            public boolean onInterceptTouch(MotionEvent event) { return false; }
        });
        // Down and up at the same point 10 ms apart count as a tap at x = 10.
        handler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        handler.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        handler.onTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A second gesture moves 2 px, then 188 px more within 20 ms, which is reported as swipe
        // 1.
        handler.onTouchEvent(MotionEvent.obtain(100, 120, MotionEvent.ACTION_MOVE, 12, 10, 0));
        MotionEvent swipe = MotionEvent.obtain(100, 140, MotionEvent.ACTION_MOVE, 200, 10, 0);
        handler.onTouchEvent(swipe);
        // The next move arrives after this event is recycled, and it must again be reported as
        // swipe 1.
        swipe.recycle(); // as the system does after dispatch; the next event may reuse it
        handler.onTouchEvent(MotionEvent.obtain(100, 160, MotionEvent.ACTION_MOVE, 300, 10, 0));
        assertEquals(Arrays.asList("tap 10", "swipe 1", "swipe 1"), seen);
    }
}
