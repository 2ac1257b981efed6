package app.common.core.base.ui.main.overlay;

// Decides whether a loading overlay is wanted, and hears when it goes away.
public interface OverlayController {
    boolean isActive();

    void showIfNeeded();

    void resetDismissed();
}
