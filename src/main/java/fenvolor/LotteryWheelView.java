package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The lottery wheel: eight slots, counted 1 to 8 anticlockwise from the pointer. A turn of n
 * stops one slot short of slot n (a turn of 1 stops at slot 8); spinTo turns the wheel round twice
 * and on to that slot, then tells the listener which slot it stopped at.
 */
public final class LotteryWheelView extends View {
    public interface OnResultListener {
        void onResult(int value);
    }

    public static final int SLOTS = 8;
    private OnResultListener listener;

    public LotteryWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public final void spinTo(int turn) {
        int slot = (turn + SLOTS - 2) % SLOTS + 1;
        float target = 720f + (slot - 1) * (360f / SLOTS);
        setRotation(0f);
        animate().rotation(target).setDuration(1500L).withEndAction(() -> {
            if (listener != null) {
                listener.onResult(slot);
            }
        }).start();
    }
}
