/*
 * An overlay that plays a Lottie loading animation and is shown or hidden at the call of an
 * OverlayController. inflateLayout fills the frame and loads the animation. showIfReady makes the
 * view visible once the controller reports active; hideAll hides it with two companion views and
 * resets the controller's dismissal. Null-checks on the controller all go through isPresent.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenvolor.R;

import com.airbnb.lottie.LottieAnimationView;

import li.protect.strings.runtime.StringDecoder;
import app.common.core.base.ui.main.overlay.OverlayController;

/**
 * Overlay that shows a Lottie animation.
 */
public class LoadingOverlayView extends FrameLayout {
    static {
        StringDecoder.decode("");
    }

    public LoadingOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public final void inflateLayout() {
        // Inflates into this frame so the Lottie view can be found by id right after.
        LayoutInflater.from(getContext()).inflate(R.layout.gl, this);
        LottieAnimationView animationView = findViewById(R.id.a89);
        animationView.setImageAssetsFolder(StringDecoder.decode(""));
        animationView.setAnimation(R.raw.d);
    }
    /**
     * Hides this view and the two given views, then notifies the controller.
     */
    public void hideAll(@Nullable OverlayController onDismissalRequested, @NonNull View lastViewport, @NonNull View lastIndicatorViewport) {
        // isShown is false when this view or any ancestor is not visible or the view is detached;
        // then the two companion views are left as they are and the controller is not reset.
        if (isShown()) {
            setVisibility(GONE);
            lastViewport.setVisibility(GONE);
            lastIndicatorViewport.setVisibility(GONE);
            if (isPresent(onDismissalRequested)) {
                onDismissalRequested.resetDismissed();
            }
        }
    }

    /**
     * Asks the controller to show itself; a null controller is ignored.
     */
    public void runCallback(@Nullable OverlayController callback) {
        if (isPresent(callback)) {
            callback.showIfNeeded();
        }

    }

    /**
     * Returns whether the given controller is present and active.
     */
    public boolean isEnabledFor(@Nullable OverlayController callback) {
        // Short-circuits, so isActive is never called on a null controller.
        return isPresent(callback) && callback.isActive();
    }

    /**
     * Shows this view if the controller is active and it is not shown yet.
     */
    public void showIfReady(@Nullable OverlayController onDecision, int destinationType, @NonNull View lastViewport, @NonNull View lastIndicatorViewport) {
        if (isPresent(onDecision)){
            boolean theEmptyScreen = onDecision.isActive();
            // Because isShown also reports false while an ancestor is hidden, VISIBLE may be set
            // again on a view that already has it.
            if (theEmptyScreen && !isShown()) {
                setVisibility(VISIBLE);
            }

        }
    }

    public final boolean isPresent(@Nullable OverlayController obj) {
        return obj != null;
    }
}
