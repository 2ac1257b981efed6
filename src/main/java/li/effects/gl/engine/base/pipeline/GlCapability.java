package li.effects.gl.engine.base.pipeline;

import android.app.ActivityManager;
import android.content.Context;

public final class GlCapability {
    /** Whether the device runs GL ES 3, which some filters need. */
    public static boolean isSupported(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x30000;
    }
}
