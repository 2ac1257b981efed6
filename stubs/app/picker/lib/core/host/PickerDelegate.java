// Stand-in for the image-picker library (outside code, not rebuilt): decides what happens with a picked item.
package app.picker.lib.core.host;

import android.app.Activity;
import android.net.Uri;

public interface PickerDelegate {
    void onPicked(Activity activity, Uri uri);
}
