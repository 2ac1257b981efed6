package li.app.core.ui.floating;

import aooios.ojdo.efooe.idoelf;
import aooios.ojdo.ief.ii_2;

/**
 * 延迟创建默认的悬浮窗配置。
 */
public final class FloatConfigInit extends ii_2<FloatConfig> implements idoelf<FloatConfig> {

    public static final FloatConfigInit instance = new FloatConfigInit();

    @Override
    public final FloatConfig invoke() {
        return new FloatConfig();
    }

    public FloatConfigInit() {
        super(0);
    }
}
