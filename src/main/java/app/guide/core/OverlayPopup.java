/*
 * Builds a full-screen guide layer added directly onto the activity's decor view; show attaches
 * it, dismiss detaches it, and isShowing checks for a parent. onDraw paints a translucent dark
 * layer, then erases the highlight from it as a circle, rounded rectangle or plain rectangle. The
 * layer takes every touch, so nothing under it reacts. A lift inside the highlight calls the
 * listener with the view's tag as text, and a lift outside dismisses it when it is
 * outside-touchable. OverlayPopupBuilder writes the fields directly, and build inflates the
 * optional content layout.
 */
package app.guide.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide overlay over a whole screen: dims it but for a highlighted area around the view it points at, and
 * shows its own layout on top. A tap in the highlight tells the listener; a tap elsewhere closes it when it is
 * outside-touchable.
 */
public final class OverlayPopup extends FrameLayout {
    private final Activity activity;
    private final Rect highlight = new Rect();
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HighlightShape shape = HighlightShape.RECTANGLE;
    private OnHighlightClickListener highlightListener;
    private boolean outsideTouchable;
    private boolean cancelable;

    public interface OnLayoutInflatedListener {
        void onInflated(View view);
    }

    public interface OnHighlightClickListener {
        void onClick(String tag);
    }

    private OverlayPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        // FrameLayout skips onDraw by default; this turns it on, so the dim layer is painted.
        setWillNotDraw(false);
        // A software layer makes the CLEAR paint erase only this view's own pixels, leaving a
        // transparent hole instead of a black one.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public Rect getHighlight() {
        return highlight;
    }

    /**
     * The overlay goes on top of the decor view's existing children. Calling this while it is
     * already attached throws, since the view already has a parent.
     */
    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Alpha 0x99 is 153 of 255, so the screen is dimmed with roughly 60% opaque black.
        canvas.drawColor(0x99000000);
        if (shape == HighlightShape.CIRCLE) {
            // The radius is half the longer side; for example, a 120×80 highlight gives a circle
            // of radius 60 around its centre.
            canvas.drawCircle(highlight.exactCenterX(), highlight.exactCenterY(), Math.max(highlight.width(), highlight.height()) / 2f, clear);
        } else {
            // For example, a 120×80 highlight gets corner radius 20; plain rectangles use 0.
            float r = shape == HighlightShape.ROUNDED_RECTANGLE ? Math.min(highlight.width(), highlight.height()) / 4f : 0f;
            canvas.drawRoundRect(new RectF(highlight), r, r, clear);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so the down is accepted and the later up arrives here; only the
        // up decides what happens.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (highlight.contains((int) event.getX(), (int) event.getY())) {
            if (highlightListener != null) {
                // String.valueOf passes the text "null" when no tag is set.
                highlightListener.onClick(String.valueOf(getTag()));
            }
        } else if (outsideTouchable) {
            dismiss();
        }
        return true;
    }

    public static final class OverlayPopupBuilder {
        private final OverlayPopup popup;
        private int layout;
        private OnLayoutInflatedListener inflatedListener;

        public OverlayPopupBuilder(Activity activity) {
            popup = new OverlayPopup(activity);
        }

        public void setLayout(int layout, OnLayoutInflatedListener listener) {
            this.layout = layout;
            this.inflatedListener = listener;
        }

        public void setShape(HighlightShape shape) {
            popup.shape = shape;
        }

        public void setHighlightRect(int centerX, int centerY, int width, int height) {
            // Halves use integer division: centre 100 with width 51 gives left 75 and right 125,
            // so odd sizes lose one pixel.
            popup.highlight.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        }

        public void setOnHighlightClickListener(OnHighlightClickListener listener) {
            popup.highlightListener = listener;
        }

        /** The usual overlay: closes on a tap outside the highlight and takes the back key. */
        public void applyDefaults() {
            popup.cancelable = true;
            popup.outsideTouchable = true;
            popup.setBackgroundColor(Color.TRANSPARENT);
        }

        public void setCancelable(boolean cancelable) {
            popup.cancelable = cancelable;
        }

        public void setOutsideTouchable(boolean outsideTouchable) {
            popup.outsideTouchable = outsideTouchable;
        }

        public OverlayPopup build() {
            // Layout 0 means none was set, and the popup then shows only the dim layer.
            if (layout != 0) {
                // Inflated with the popup as parent so the layout params suit a FrameLayout, but
                // it is attached only by the addView below.
                View content = LayoutInflater.from(popup.getContext()).inflate(layout, popup, false);
                popup.addView(content);
                if (inflatedListener != null) {
                    // Called after the view is added, so the listener can find child views and
                    // change content already inside the popup.
                    inflatedListener.onInflated(content);
                }
            }
            return popup;
        }
    }
}
