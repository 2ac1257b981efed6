/*
 * Receives the home page's loaded content from its presenter. Presenter calls onBannersLoaded and
 * onPopupsLoaded on the main thread, and the nullable callbacks may be handed null.
 */
package app.base.core.common.home.ui.view;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.base.core.common.model.BannerItem;
import app.base.core.common.model.PopupItem;
import app.data.remote.model.card.CardItem;
import app.feature.main.ui.picker.Coupon;

/** The home promotions page as its presenter sees it: what it shows once loaded. */
public interface BannerView {
    /**
     * May receive an empty list when the answer holds no banners.
     */
    void onBannersLoaded(List<BannerItem> banners);

    void onPopupsLoaded(ArrayList<PopupItem> popups);

    void onCouponsLoaded(@Nullable List<Coupon> coupons);

    void onCardsLoaded(@Nullable List<CardItem> cards);

    void onCardsRefreshedA(@Nullable List<CardItem> cards);

    void onFloatListLoadedA(@Nullable List<CardItem> list);

    void onTabsLoaded(List<CardItem> tabs);
}
