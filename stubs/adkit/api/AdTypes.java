// Stand-in for the ad kit's API types (outside ad service): a loaded ad that can be shown, and a
// handler that decides when to show it.
package adkit.api;

public final class AdTypes {
    private AdTypes() {
    }

    public interface Ad {
        void showAd();
    }

    public interface AdHandler {
        void handleAd(Ad ad);
    }
}
