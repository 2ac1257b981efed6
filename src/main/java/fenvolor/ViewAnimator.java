package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** An element view of the top sheet, which follows the sheet's offset. */
public class ViewAnimator extends TextView {
    public ViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF212121);
    }

    /** Moves the view to the offset over the duration (ms). */
    public void animateOffset(float x, float y, long duration) {
        animate().translationX(x).translationY(y).setDuration(duration).start();
    }

    /** animateOffset with its defaults: bit 4 of the mask takes the default duration (200 ms). */
    public static void animateOffset(ViewAnimator view, float x, float y, long duration, int mask, Object marker) {
        view.animateOffset(x, y, (mask & 4) != 0 ? 200L : duration);
    }
}
