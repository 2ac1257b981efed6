/*
 * Builds a small text overlay, puts it on an activity's window decor view at the bottom centre,
 * and removes it after a delay. Callers go through Builder, which collects the activity, message
 * and type and calls the private constructor. show() attaches the view and schedules dismiss() on
 * the view's own message queue, so the same instance handles both adding and removing.
 */
package app.guide.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A tip shown at the bottom of a screen for a while (type 0: short, 1: long), over its content. */
public final class TipView extends TextView {
    /**
     * Set as the view tag in the constructor, so findViewWithTag on the decor view can locate a
     * tip that is showing.
     */
    public static final String TAG = "tip_view";
    private final Activity activity;
    private final int type;

    private TipView(Activity activity, String message, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
        setTag(TAG);
        setText(message);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC000000);
        setPadding(24, 16, 24, 16);
    }

    public void show() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 120;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, lp);
        // Type 1 stays 3500 ms; any other value, including the builder's default 0, stays 2000 ms.
        postDelayed(this::dismiss, type == 1 ? 3500L : 2000L);
    }

    public void dismiss() {
        // This guard makes a second call, or a call after the view was removed elsewhere, do
        // nothing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private String message;
        private int type;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setType(int type) {
            this.type = type;
        }

        public TipView build() {
            return new TipView(activity, message, type);
        }
    }
}
