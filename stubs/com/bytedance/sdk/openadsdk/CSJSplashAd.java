/* Stand-in for the CSJ/GroMore ad SDK (com.bytedance.*, outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package com.bytedance.sdk.openadsdk;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import ads.standin.AdStandIn;

/**
 * A loaded splash ad. Its view is the placeholder ad with a "Skip" button: once on screen it
 * reports the show (only when AdStandIn.fill is set, else it never renders), a click on the ad
 * reports a click, "Skip" closes it with type 1 and the end of its display time with type 2.
 */
public class CSJSplashAd {
    public static final int CLOSE_SKIP = 1;
    public static final int CLOSE_TIME_OVER = 2;
    public static final long DISPLAY_MS = 5000L;
    public final String codeId;
    public final MediationSplashManager manager = new MediationSplashManager();
    public SplashAdListener listener;
    public View splashView;

    public CSJSplashAd(String codeId) {
        this.codeId = codeId;
        manager.showEcpm = new MediationAdEcpmInfo(codeId, "0", "pangle");
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationSplashManager getMediationManager() {
        return manager;
    }

    public View getSplashView() {
        if (splashView != null) {
            return splashView;
        }
        throw new IllegalStateException("the splash view is made by createSplashView");
    }

    /** Makes the splash view (the SDK does this when the load completes). */
    public View createSplashView(android.content.Context context) {
        FrameLayout frame = new FrameLayout(context);
        TextView ad = AdStandIn.placeholder(context);
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        frame.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> close(CLOSE_SKIP));
        frame.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        final Runnable timeOver = () -> close(CLOSE_TIME_OVER);
        final boolean renders = AdStandIn.fill;
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!renders) {
                    return;
                }
                // the show is reported once the ad has rendered, after the attach
                v.post(() -> {
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                });
                v.postDelayed(timeOver, DISPLAY_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(timeOver);
            }
        });
        splashView = frame;
        return frame;
    }

    public void close(int type) {
        if (listener != null) {
            listener.onSplashAdClose(this, type);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
