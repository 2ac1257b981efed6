package home.main;

import android.view.MotionEvent;

/** A home fragment that sees the activity's touches first. */
public interface TouchAwareFragment {
    enum TouchResult {
        CONSUMED,
        IGNORED,
        PASS_THROUGH
    }

    TouchResult dispatchTouchEvent(MotionEvent event);
}
