package app.camera;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** What the camera's home page asks of the app's component: its tracker, the song page, the works. */
public interface TrackerProvider {
    Object getTracker(Context context);

    void openMainSong(Activity activity);

    List<String> getPackageNames(Context context);
}
