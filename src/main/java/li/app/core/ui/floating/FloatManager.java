/*
 * Lazily builds one shared FloatConfig and one FloatWindow on first access and returns the same
 * instances afterwards. The window is built from that same config, so values set through getConfig
 * are the ones the window reads when it attaches or updates.
 */
package li.app.core.ui.floating;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FloatManager {

    public static final FloatManager instance = new FloatManager();

    public static final Lazy configLazy = LazyKt.lazy(FloatConfigInit.instance);

    public static final Lazy windowLazy = LazyKt.lazy(FloatWindowInit.instance);

    public final FloatWindow getWindow() {
        return (FloatWindow)windowLazy.getValue();
    }

    public final FloatConfig getConfig() {
        return (FloatConfig)configLazy.getValue();
    }

    public static final FloatConfig configOf(FloatManager m) {
        return m.getConfig();
    }
    public final FloatWindowControl getWindowControl() {
        return getWindow();
    }
    public final FloatConfig getFloatConfig() {
        return getConfig();
    }
}
