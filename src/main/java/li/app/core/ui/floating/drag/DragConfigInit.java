/*
 * Resolves the dragger's config to FloatManager's shared FloatConfig rather than a new one, so the
 * offsets the dragger writes are the ones the window clamps and lays out.
 */
package li.app.core.ui.floating.drag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.app.core.ui.floating.FloatConfig;
import li.app.core.ui.floating.FloatManager;

public final class DragConfigInit extends Lambda<FloatConfig> implements Function0<FloatConfig> {

    public static final DragConfigInit instance = new DragConfigInit();

    @Override
    public final FloatConfig invoke() {
        return FloatManager.instance.getFloatConfig();
    }

    public DragConfigInit() {
        super(0);
    }
}
