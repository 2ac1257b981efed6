package li.app.core.ui.floating.drag;

import aooios.ojdo.efooe.idoelf;
import aooios.ojdo.ief.ii_2;

import li.app.core.ui.floating.FloatConfig;
import li.app.core.ui.floating.FloatManager;

public final class DragConfigInit extends ii_2<FloatConfig> implements idoelf<FloatConfig> {

    public static final DragConfigInit instance = new DragConfigInit();

    @Override
    public final FloatConfig invoke() {
        return FloatManager.instance.getFloatConfig();
    }

    public DragConfigInit() {
        super(0);
    }
}
