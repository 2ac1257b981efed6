/*
 * Keeps one shared PromoInfo for the floating promotion, reached through Companion.getInstance; it
 * is null until setFloatPromo is called, and each call replaces it.
 */
package app.feature.main.ui.home;

/** Holds the floating promotion last loaded from the server. */
public final class PromoManager {
    public static final Companion Companion = new Companion();
    private static final PromoManager INSTANCE = new PromoManager();
    private PromoInfo floatPromo;

    public static final class Companion {
        public PromoManager getInstance() {
            return INSTANCE;
        }
    }

    public PromoInfo getFloatPromo() {
        return floatPromo;
    }

    public void setFloatPromo(PromoInfo promo) {
        floatPromo = promo;
    }
}
