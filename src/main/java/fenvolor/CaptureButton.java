package fenvolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.camera.core.feature.capture.listener.CaptureListener;
import app.camera.core.feature.capture.listener.ValueChangeListener;
import app.filter.core.render.effect.model.CameraProvider;

/**
 * The shutter: a tap takes the picture (through the listener's onFilterConfirmed). In multi-shot
 * modes a ring shows how many of the shots are taken.
 */
public class CaptureButton extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public CaptureListener mListener;
    public ValueChangeListener valueChangeListener;
    public int progressBackground;
    public int ringCount;
    public int selectedRingCount;
    public boolean ringVisible;
    private boolean ringHidden;
    public boolean progressVisible;
    public int filterId = -1;
    public int categoryId = -1;

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setContentDescription("Shutter");
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (progressVisible || mListener == null) {
            return true;
        }
        progressVisible = true;
        ringHidden = false;
        mListener.onFilterConfirmed();
        // a capture that starts hides the controls (this button, or its ring in multi-shot modes);
        // a tap before the camera is up starts none, and the shutter stays free for the next tap
        if (getVisibility() == VISIBLE && !ringHidden) {
            progressVisible = false;
        }
        return true;
    }

    /** 1: dark ring for a light (square) preview, 2: light ring. */
    public void setProgressBackground(int style) {
        progressBackground = style;
        invalidate();
    }

    public void resetRing() {
        ringCount = 0;
        selectedRingCount = 0;
        invalidate();
    }

    public void setMListener(CaptureListener listener) {
        mListener = listener;
    }

    public void setValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    /** Starts with no filter; bit 2 of the mask leaves the animation off. */
    public static void setProgressDefault(CaptureButton button, int filterType, boolean animate, int mask, Object marker) {
        boolean withAnimation = (mask & 2) == 0 && animate;
        button.filterId = filterType;
        if (button.mListener != null) {
            button.mListener.onFilterSelected(CameraProvider.Sentinel.noneDescriptor(), button.progressBackground, true, withAnimation);
        }
    }

    public void setSelectedRingCount(int count) {
        selectedRingCount = count;
        invalidate();
    }

    public void setRingCount(int count) {
        ringCount = count;
        invalidate();
    }

    public void showRing() {
        ringVisible = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hideRing() {
        ringVisible = false;
        ringHidden = true;
        invalidate();
    }

    public void hideProgress() {
        progressVisible = false;
        invalidate();
    }

    /** The button comes back once a shot is done. */
    public void animateIn() {
        progressVisible = false;
        setScaleX(0.8f);
        setScaleY(0.8f);
        animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
    }

    public boolean isIdle() {
        return !progressVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressVisible ? 0xFFBDBDBD : 0xFFFFFFFF);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.8f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.1f);
        paint.setColor(progressBackground == 1 ? 0xFF424242 : 0xFFFFFFFF);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.95f, paint);
        if (ringVisible && ringCount > 0) {
            paint.setColor(0xFFFFB300);
            canvas.drawArc(0, 0, getWidth(), getHeight(), -90, 360f * selectedRingCount / ringCount, false, paint);
        }
    }
}
