/*
 * Turns touch events on the floating view into offset changes. A down records the touch point
 * inside the view, moves past the slop drag the view, and the up is consumed only after a drag so
 * that no click fires.
 */
package li.app.core.ui.floating.drag;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拖拽触摸监听器。
 *
 * 提供基于手指按下/移动/抬起的连续更新：
 * - 按下记录起点；
 * - 移动超过阈值后实时跟随手指更新窗口位置；
 * - 抬起时若发生过拖拽则消费事件。
 *
 * 说明：
 * - 仅负责坐标更新与通知外部刷新，不绘制。
 */
public final class FloatDragTouchListener extends FloatDragger {

    public float downX;

    public float downY;

    public boolean moved;

    public FloatDragTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Integer action = event != null ? event.getAction() : null;
        if (action != null && action.intValue() == 0) {

            this.downX = event.getX();
            this.downY = event.getY();
            this.moved = false;
            // Claims the gesture only for non-clickable views; a clickable view handles the down
            // itself and still receives the later events.
            return !(v != null && v.isClickable());
        } else {

            if (action != null && action.intValue() == 2) {
                if (!this.exceedsTouchSlop(this.downX, this.downY, event.getX(), event.getY())) {

                    return false;
                }

                this.moved = true;
                float rawX = event.getRawX();
                float rawY = event.getRawY();

                // The raw finger position minus the down point gives the view's new top-left: raw
                // (500, 800) with down (40, 30) gives (460, 770).
                moveTo((int)(rawX - this.downX), (int)(rawY - this.downY));


                return true;
            } else {
                return action == null || action.intValue() != 1 ? !(v != null && v.isClickable()) : this.moved;
            }
        }
    }
}
