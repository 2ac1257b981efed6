/*
 * Turns a raw MotionEvent stream into taps, scrolls, swipes and two-finger scale events delivered
 * to a GestureCallback. onTouchEvent must receive every event of a gesture starting with
 * ACTION_DOWN. It keeps downEvent, lastEvent and currentEvent and moves gestureState among none,
 * scale, swipe and abort. The ScaleGestureDetector calls back into onScale, onScaleBegin and
 * onScaleEnd. These read currentEvent to decide whether to report scale states 0, 1 and 2. The
 * callback can claim any event through onInterceptTouch, after onTouchDown has already been sent
 * for a down.
 */
package app.ui.main.view.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import cn.fenvolor.R;

/**
 * 手势分析：单击、拖动、滑动与双指缩放
 */

public class TouchGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * NONE allows a tap on release, SCALE routes everything to the detector, and SWIPE blocks the
     * tap. ABORT ignores all events until the next down.
     */
    private static final int GESTURE_STATE_NONE = 0;
    private static final int GESTURE_STATE_SCALE = 1;
    private static final int GESTURE_STATE_SWIPE = 2;
    private static final int GESTURE_STATE_ABORT = 3;

    /**
     * While null, onTouchEvent consumes every event without analysing it.
     */
    public GestureCallback callback = null;
    public ScaleGestureDetector scaleDetector;
    public int gestureState;
    public MotionEvent downEvent;
    public MotionEvent lastEvent;
    public MotionEvent currentEvent;
    public int touchSlop;
    /**
     * Static, so each new instance overwrites it, with the same system tap timeout.
     */
    public static int tapTimeout;

    public interface GestureCallback {
        void onTap(int x, int y);
        void onScroll(float dx, float dy);
        void onSwipe(int direction);
        void onTouchDown();
        void onScaleState(int state, ScaleGestureDetector scaleGestureDetector);
        boolean onInterceptTouch(MotionEvent event);

    }

    public TouchGestureHandler(Context context, GestureCallback callback) {
        this.callback = callback;
        // Movement beyond this many pixels from downEvent on either axis counts as a swipe.
        this.touchSlop =(int)context.getResources().getDimension(R.dimen.ob);
        tapTimeout = ViewConfiguration.getTapTimeout();

        scaleDetector = new ScaleGestureDetector(context, this);
        gestureState = GESTURE_STATE_NONE;
    }

    /**
     * Example: down at (100, 100) and current at (160, 110) give dx -60 and dy -10. The horizontal
     * branch then returns 1 (rightward). Leftward gives 0, downward 3 and upward 2, and equal
     * magnitudes fall to the vertical branch.
     */
    public final int getSwipeDirection(MotionEvent currentEvent) {
        float dx = downEvent.getX() - currentEvent.getX();
        float dy = downEvent.getY() - currentEvent.getY();
        if (Math.abs(dx) > Math.abs(dy)) { //水平滑动
            return dx < 0 ? 1 : 0;
        } else { //上下滑动
            return dy < 0 ? 3 : 2;
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        this.currentEvent = ev;
        if(callback == null) {
            return true;
        }

        // onTouchDown is sent before the intercept check, so the callback sees every down even
        // when it then claims the event.
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            callback.onTouchDown();
        }

        // An intercepted event skips all state updates, including the lastEvent record.
        if(callback.onInterceptTouch(ev)) {
            return true;
        }

        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 记录初始触摸时间和位置
            gestureState = GESTURE_STATE_NONE;
            // Copied with obtain because the framework may reuse the original event object after
            // dispatch.
            downEvent = MotionEvent.obtain(ev);
            scaleDetector.onTouchEvent(ev);
        }else if (gestureState == GESTURE_STATE_ABORT){
            // 放弃, 等待 DOWN 消息
            return false;

        } else if (gestureState == GESTURE_STATE_SCALE) {
            // While scaling, all events go to the detector. Once it stops and a pointer lifts, the
            // state becomes ABORT, and later events return false until the next down.
            scaleDetector.onTouchEvent(ev);
            // 如果最后1个点弹起

            if(!scaleDetector.isInProgress()) {
                if (MotionEvent.ACTION_POINTER_UP == ev.getActionMasked()) {
                    gestureState = GESTURE_STATE_ABORT;
                    onScaleEnd(scaleDetector);
                }
            }

            // 缩放状态下 event 全部会被消费
            return true;

        } else if (downEvent == null) {
            // 单击事件 down 未处理
            return true;

        } else if (MotionEvent.ACTION_POINTER_DOWN == ev.getActionMasked()) {
            // 多点缩放手势开始
            scaleDetector.onTouchEvent(ev);
            // Called directly so the state switches to SCALE on the second finger, before the
            // detector reports its own begin.
            onScaleBegin(scaleDetector);

        } else if (gestureState == GESTURE_STATE_SCALE && !scaleDetector.isInProgress()
                && MotionEvent.ACTION_POINTER_UP == ev.getActionMasked()) {
            // 判断缩放手势时机
            scaleDetector.onTouchEvent(ev);
            onScaleEnd(scaleDetector);

        } else {
            // A release counts as a tap only within tapTimeout of the down and with no swipe or
            // scale state. The tap uses the down coordinates. Any other release resets the state
            // and returns false.
            if (MotionEvent.ACTION_UP == ev.getActionMasked()) {
                if (ev.getEventTime() - downEvent.getEventTime() < tapTimeout && gestureState == GESTURE_STATE_NONE) {
                    callback.onTap((int)downEvent.getX(), (int)downEvent.getY());
                    return true; // 单击事件
                } else {
                    //重置手势状态
                    gestureState = GESTURE_STATE_NONE;
                    return false; // 非单击事件放弃
                }
            }
            if (MotionEvent.ACTION_MOVE == ev.getActionMasked()) {
                // The scroll delta is measured from the previous event, not from the down.
                callback.onScroll(ev.getX() - lastEvent.getX(), ev.getY() - lastEvent.getY());
                // Example with touchSlop 10: down at x 100 and a move to x 115 gives 15 > 10, so a
                // swipe fires. downEvent then moves to 115, so the next swipe needs a further 10
                // pixels.
                if(Math.abs(ev.getX() - downEvent.getX()) > touchSlop || Math.abs(ev.getY() - downEvent.getY()) > touchSlop) {
                    int direction = getSwipeDirection(ev);
                    callback.onSwipe(direction);
                    downEvent.recycle();
                    downEvent = MotionEvent.obtain(ev); // 刷新 down 位置等待下一个 swipe 手势
                    gestureState = GESTURE_STATE_SWIPE;
                }
            }
        }
        //记录上一个事件
        lastEvent = MotionEvent.obtain(ev);
        // Every path that reaches here consumes the event.
        return true;
    }

    /**
     * 处理缩放手势放缩事件
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // State 1 is reported for each scale step the detector delivers.
        callback.onScaleState(1, detector);
        return true;
    }

    /**
     * 处理缩放手势放缩开始的事件
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Entering SCALE here also covers begins started by the detector itself. State 0 is
        // skipped during a MOVE so the detector's later begin does not repeat the report made at
        // pointer-down.
        if (gestureState != GESTURE_STATE_SCALE) {
            gestureState = GESTURE_STATE_SCALE;
        }
        if (currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            callback.onScaleState(0, detector);
        }
        return true;
    }


    /**
     * 处理缩放手势放缩结束的事件
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // State 2 is reported only when the current event is not a MOVE, mirroring the check in
        // onScaleBegin.
        if (currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            callback.onScaleState(2, detector);
        }
    }


}
