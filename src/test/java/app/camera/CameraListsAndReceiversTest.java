/*
 * Robolectric tests of three parts of the camera app. WorkListAdapter must turn a click into a
 * callback carrying the item's path. The generated view bindings must find their views by id, and
 * binding must fail with a message that names a missing id. ReceiverRegistrar must wire receivers
 * that stamp an update time into the "app_state" preferences.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import app.camera.adapter.WorkListAdapter;
import app.camera.core.main.receiver.ReceiverRegistrar;
import app.camera.databinding.ActivityMainBinding;
import app.camera.databinding.ActivitySettingBinding;
import app.camera.databinding.CameraFragmentMainBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class CameraListsAndReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clickingAWorkHandsItsPathToTheCallback() {
        List<String> clicked = new ArrayList<>();
        Function1<String, Unit> callback = item -> {
            clicked.add(item);
            return Unit.INSTANCE;
        };
        // Binding position 1 and then clicking must pass the second path, /w/b.jpg. A null list
        // must count zero items rather than throw.
        WorkListAdapter adapter = new WorkListAdapter(List.of("/w/a.jpg", "/w/b.jpg"), callback);
        assertEquals(2, adapter.getItemCount());
        WorkListAdapter.WorkViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals(List.of("/w/b.jpg"), clicked);
        assertEquals(0, new WorkListAdapter(null, callback).getItemCount());
    }

    @Test
    public void bindingsFindTheirViewsAndNameAMissingOne() {
        LayoutInflater inflater = LayoutInflater.from(app);
        CameraFragmentMainBinding main = CameraFragmentMainBinding.inflate(inflater);
        assertSame(main.getRoot().findViewById(R.id.rlv_fenvolor), main.rlvFenvolor);
        assertEquals(R.id.main_view_pager2, ActivityMainBinding.inflate(inflater).mainViewPager.getId());
        assertEquals(R.id.preference_about, ActivitySettingBinding.inflate(inflater).preferenceAbout.getId());
        try {
            // Binding a bare FrameLayout must throw a NullPointerException whose message ends with
            // id/iv_blur; reaching the end without that exception fails the test.
            CameraFragmentMainBinding.bind(new FrameLayout(app));
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/iv_blur"));
            return;
        }
        throw new AssertionError("no NullPointerException");
    }

    @Test
    public void registeredReceiversRecordTheStateChange() {
        ReceiverRegistrar.registerReceivers(app);
        app.sendBroadcast(new Intent(""));
        // Broadcasts are handled on the main looper, so it is idled before the preference is read.
        // The default of 0 stands for "never updated".
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(0L, app.getSharedPreferences("app_state", Context.MODE_PRIVATE).getLong("updated_at", 0L));
    }
}
