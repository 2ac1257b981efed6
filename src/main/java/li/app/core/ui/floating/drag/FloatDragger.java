/*
 * Base for drag handling: attach stores the window control and sets this object as the view's
 * touch listener. moveTo writes a new offset into the shared config and asks the control to
 * update, which clamps the offset and relayouts. Subclasses supply onTouch.
 */
package li.app.core.ui.floating.drag;

import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;

import li.app.core.ui.floating.FloatConfig;
import li.app.core.ui.floating.FloatWindowControl;

/**
 * 拖拽基类：绑定窗口控制器、为视图挂载触摸监听并更新窗口偏移。
 *
 * 说明：
 * - 不绘制；坐标更新后仅通知窗口控制器刷新。
 */
public abstract class FloatDragger implements View.OnTouchListener {

    /**
     * Null until attach is called; before that, moveTo only changes the config offset.
     */
    public FloatWindowControl listener;

    public final Lazy configLazy = LazyKt.lazy(DragConfigInit.instance);

    /**
     * 绑定窗口控制器并为视图挂载触摸监听。
     */
    public final void attach(FloatWindowControl control) {
        this.listener = control;
        View view = this.getConfig().getView();
        if (view != null) {
            view.setOnTouchListener(this);
        }

    }

    /**
     * 主动更新目标坐标。
     *
     * @param x 目标 x 坐标，null 表示不改变
     * @param y 目标 y 坐标，null 表示不改变
     */
    public final void moveTo(Integer x, Integer y) {
        // A null coordinate keeps the current config value, so moveTo(null, 300) moves the view
        // only vertically.
        int newX = x != null ? x.intValue() : ((Number)this.getConfig().getOffset().getFirst()).intValue();
        int newY = y != null ? y.intValue() : ((Number)this.getConfig().getOffset().getSecond()).intValue();

        this.getConfig().setOffset(newX, newY);

        FloatWindowControl control = this.listener;
        if (control != null) {
            control.update();
        }
    }

    /**
     * 判断手指在任一方向上的位移是否超过拖拽阈值。
     */
    public final boolean exceedsTouchSlop(float startX, float startY, float currentX, float currentY) {
        byte slop = 10;
        // True when either axis has moved at least 10: dx 9.5 with dy 10 gives true, while dx 9.9
        // with dy 0 gives false.
        return !(Math.abs(currentX - startX) < ((float)slop)) || !(Math.abs(currentY - startY) < (float)slop);
    }

    public final FloatConfig getConfig() {
        return (FloatConfig)this.configLazy.getValue();
    }
}
