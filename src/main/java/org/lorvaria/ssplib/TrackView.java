package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * An empty view beside the ad that watches it: once the ad's view is shown on screen, it asks its
 * monitor to report the impression, checking every half second while it is attached.
 */
public final class TrackView extends View {
    private static final long CHECK_MILLS = 500L;
    private final View adView;
    private final SspAdOffer offer;
    private ImpressMonitor monitor;
    private boolean reported;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (adView.isShown() && adView.getGlobalVisibleRect(new Rect())) {
                reported = true;
                if (monitor != null) {
                    monitor.reportImpress();
                }
            } else {
                postDelayed(this, CHECK_MILLS);
            }
        }
    };

    public TrackView(Context context, View adView, SspAdOffer offer) {
        super(context);
        this.adView = adView;
        this.offer = offer;
    }

    public final void setImpressMonitor(ImpressMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!reported) {
            postDelayed(check, CHECK_MILLS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(check);
        super.onDetachedFromWindow();
    }

    public interface ImpressMonitor {
        void reportImpress();

        int getVideoDisplayProgressMills();
    }
}
