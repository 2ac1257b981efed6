/*
 * Builds the single FloatWindow for FloatManager's lazy holder and passes it the shared config, so
 * the window and the dragger work on one FloatConfig.
 */
package li.app.core.ui.floating;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 延迟创建悬浮窗口实例，使用全局配置。
 */
public final class FloatWindowInit extends Lambda<FloatWindow> implements Function0<FloatWindow> {

    public static final FloatWindowInit instance = new FloatWindowInit();

    @Override
    public final FloatWindow invoke() {
        return new FloatWindow(FloatManager.configOf(FloatManager.instance));
    }

    public FloatWindowInit() {
        super(0);
    }
}
