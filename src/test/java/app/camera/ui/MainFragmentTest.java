/*
 * Hosts MainFragment in a bare FragmentActivity and clicks its home buttons. Two of them must
 * start AboutActivity and MusicPhotoEditActivity, read in order from the shadow's queue of started
 * intents. Four more must leave a fixed sequence of events in the ActivityTracker that the app
 * component hands out for this activity.
 */
package app.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.camera.ActivityTracker;
import app.camera.databinding.CameraFragmentMainBinding;
import app.startup.AppComponent;
import com.music.MusicPhotoEditActivity;
import fenvolor.AboutActivity;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void homeButtonsOpenTheirPagesAndAreTracked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainFragment fragment = MainFragment.Companion.getInstance();
        // commitNow attaches the fragment synchronously, so its binding and adapter are ready on
        // the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CameraFragmentMainBinding binding = fragment.getBinding();
        assertEquals(1, fragment.adapter.getItemCount());

        binding.ivSet.performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        binding.ivMainSong.performClick();
        Intent song = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPhotoEditActivity.class.getName(), song.getComponent().getClassName());

        // The tracker's event list is compared whole and in order, so any extra or reordered event
        // from these clicks fails the test.
        binding.ivCamera.performClick();
        binding.ivFilter.performClick();
        binding.ivScope.performClick();
        binding.ivBlur.performClick();
        // The cast expects the component's tracker for this activity to be an ActivityTracker
        // exposing its events list.
        ActivityTracker tracker = (ActivityTracker) AppComponent.INSTANCE.component().getTracker(activity);
        assertEquals(List.of("created FragmentActivity", "filter FragmentActivity", "resumed FragmentActivity",
                "destroyed FragmentActivity"), tracker.events);
    }
}
