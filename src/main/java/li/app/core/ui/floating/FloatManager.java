package li.app.core.ui.floating;

import aooios.ief_2;
import aooios.isajdi_2;

public final class FloatManager {

    public static final FloatManager instance = new FloatManager();

    public static final ief_2 configLazy = isajdi_2.idjiwls(FloatConfigInit.instance);

    public static final ief_2 windowLazy = isajdi_2.idjiwls(FloatWindowInit.instance);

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
