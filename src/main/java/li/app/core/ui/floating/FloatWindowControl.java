package li.app.core.ui.floating;

import android.app.Activity;

/**
 * 负责窗口显示的抽象接口。
 *
 * 职责：
 * 1) 维护窗口生命周期（显示/隐藏/更新）。
 */
public interface FloatWindowControl {
    /** 显示窗口到指定的 Activity。 */
    void show(Activity activity);
    /** 更新窗口位置（保持可见）。 */
    void update();
    /** 隐藏窗口，清理相关生命周期资源。 */
    void dismiss();
}
