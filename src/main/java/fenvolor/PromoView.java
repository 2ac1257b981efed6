/*
 * Keeps a loading flag in step with the bar's visibility through startLoading and stopLoading.
 * Each alias pair (progress, show and hide, reset, showing) routes to the same start, stop or
 * query method.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

// A round progress shown while a reward ad loads: visible and "loading" between start and stop.
public class PromoView extends ProgressBar {
    /**
     * The field is public, so writing it directly does not change visibility; only startLoading
     * and stopLoading change both together.
     */
    public boolean loading;

    public PromoView(Context context) {
        super(context);
    }

    public PromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
    }

    public void stopLoading() {
        loading = false;
        setVisibility(GONE);
    }

    public boolean isLoading() {
        return loading;
    }

    public void startProgress() {
        startLoading();
    }

    public void stopProgress() {
        stopLoading();
    }

    public boolean isInProgress() {
        return isLoading();
    }

    public void show() {
        startLoading();
    }

    public void hide() {
        stopLoading();
    }

    public void reset() {
        stopLoading();
    }

    public boolean isShowing() {
        return isLoading();
    }
}
