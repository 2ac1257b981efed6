/*
 * Supplies a new, empty FloatConfig to a Kotlin lazy, which calls it once to build the shared
 * configuration.
 */
package li.app.core.ui.floating;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 延迟创建默认的悬浮窗配置。
 */
public final class FloatConfigInit extends Lambda<FloatConfig> implements Function0<FloatConfig> {

    public static final FloatConfigInit instance = new FloatConfigInit();

    @Override
    public final FloatConfig invoke() {
        return new FloatConfig();
    }

    public FloatConfigInit() {
        // Arity 0 matches Function0.
        super(0);
    }
}
