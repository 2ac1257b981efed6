package li.access.core.base.impl.request;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

/**
 * Asks for the photo permission. Granted: onGranted, then onFinished. Not granted: the system
 * request is made for the next time, onDenied and onFinished run; onError runs when it can't ask.
 */
public final class PermissionRequester {
    public static final PermissionRequester INSTANCE = new PermissionRequester();
    public static final int REQUEST_CODE = 0x5101;

    private int requests;

    public static String permission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public void request(Activity activity, Function0<?> onDenied, Function0<?> onCancelled, Function0<?> onError,
            Function0<?> onFinished, Function0<?> onGranted) {
        requests++;
        if (activity == null || activity.isFinishing()) {
            onError.invoke();
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, permission()) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission()}, REQUEST_CODE);
            onDenied.invoke();
        }
        onFinished.invoke();
    }

    public int getRequests() {
        return requests;
    }

    public void reset() {
        requests = 0;
    }
}
