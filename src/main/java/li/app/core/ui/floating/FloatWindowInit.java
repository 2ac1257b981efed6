package li.app.core.ui.floating;

import aooios.ojdo.efooe.idoelf;
import aooios.ojdo.ief.ii_2;

/**
 * 延迟创建悬浮窗口实例，使用全局配置。
 */
public final class FloatWindowInit extends ii_2<FloatWindow> implements idoelf<FloatWindow> {

    public static final FloatWindowInit instance = new FloatWindowInit();

    @Override
    public final FloatWindow invoke() {
        return new FloatWindow(FloatManager.configOf(FloatManager.instance));
    }

    public FloatWindowInit() {
        super(0);
    }
}
