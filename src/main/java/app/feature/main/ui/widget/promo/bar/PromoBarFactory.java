/*
 * Creates a new PromoBar for a context, with no banners, no listener and the popup hidden.
 */
package app.feature.main.ui.widget.promo.bar;

import android.content.Context;

/** Makes the home's promotion bar. */
public final class PromoBarFactory {
    private PromoBarFactory() {
    }

    public static PromoBar create(Context context) {
        return new PromoBar(context);
    }
}
