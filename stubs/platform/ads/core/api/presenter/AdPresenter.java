/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.api.presenter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.standin.AdStandIn;
import platform.ads.core.api.AdResult;

/**
 * A loaded ad, shown into a container: the placeholder ad with a "Skip" button. It reports the
 * impression, clicks on the ad, "Skip" as dismissed and the end of its display time as finished;
 * no container fails the show.
 */
public class AdPresenter<S> {
    public static final long DISPLAY_MS = 5000L;
    public final S slot;
    public final String slotId;
    public SplashAdListener listener;

    public AdPresenter(S slot, String slotId) {
        this.slot = slot;
        this.slotId = slotId;
    }

    public S getSlot() {
        return slot;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container, Object options) {
        if (container == null) {
            if (listener != null) {
                listener.onAdShowFailed(new AdResult(-1, "no container"));
            }
            return;
        }
        FrameLayout frame = new FrameLayout(container.getContext());
        TextView ad = AdStandIn.placeholder(container.getContext());
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        frame.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        final Runnable finished = () -> {
            if (listener != null) {
                listener.onAdFinished();
            }
        };
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            container.removeCallbacks(finished);
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
        frame.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.removeAllViews();
        container.addView(frame, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) {
            listener.onAdImpression();
        }
        container.postDelayed(finished, DISPLAY_MS);
    }

    /** show() with its defaults: bit 2 of mask leaves out the options. */
    public static void show(AdPresenter presenter, ViewGroup container, Object options, int mask, Object marker) {
        presenter.show(container, (mask & 2) != 0 ? null : options);
    }
}
