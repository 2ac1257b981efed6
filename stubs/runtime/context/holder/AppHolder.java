// Stand-in: an outside utility that holds the application context (outside code).
package runtime.context.holder;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppHolder {
    private AppHolder() {
    }

    /** The running application, as the platform reports it. */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
