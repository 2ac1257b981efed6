// Stand-in for the image-picker library (outside code, not rebuilt): tells the host of the picker's events.
package app.picker.lib.core.host;

import android.app.Activity;

public interface HostCallbacks {
    void onCancelled(Activity activity);
}
