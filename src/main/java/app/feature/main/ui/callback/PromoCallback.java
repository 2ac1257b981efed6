package app.feature.main.ui.callback;

import androidx.annotation.Nullable;

import app.base.core.common.model.BannerItem;

/** What the promotion bar tells its page: a banner picked, scrolling, the panel shown or hidden. */
public interface PromoCallback {
    void onItemSelected(@Nullable BannerItem item, int pos);

    void scheduleHide();

    void cancelScheduledHide();

    void onPanelCollapsed();

    void onVisibilityChanged(boolean hidden);
}
