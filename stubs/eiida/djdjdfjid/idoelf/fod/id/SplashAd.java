/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.fod.id;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.standin.AdStandIn;
import eiida.djdjdfjid.idoelf.aooios.SplashAdEventListener;

/**
 * A loaded splash ad: shows the placeholder ad with a "Skip" button; reports the impression,
 * clicks, skip and, after its display time, time-over to the event listener.
 */
public final class SplashAd {
    public static final long DISPLAY_MS = 5000L;
    public SplashAdEventListener listener;
    public ViewGroup container;
    public final Runnable timeOver = () -> {
        if (listener != null) {
            listener.onAdTimeOver();
        }
    };

    public void setEventListener(SplashAdEventListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        this.container = container;
        FrameLayout frame = new FrameLayout(container.getContext());
        TextView ad = AdStandIn.placeholder(container.getContext());
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        frame.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            container.removeCallbacks(timeOver);
            if (listener != null) {
                listener.onAdSkip();
            }
        });
        frame.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(frame, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) {
            listener.onAdImpression();
        }
        container.postDelayed(timeOver, DISPLAY_MS);
    }

    public void destroy() {
        if (container != null) {
            container.removeCallbacks(timeOver);
        }
        listener = null;
    }
}
