/*
 * Loads the home banners, popups and floating promotion on a background thread, then on the main
 * thread stores the float in PromoManager and hands the lists to the attached view. attachView and
 * detachView set which view gets them. setRefreshing(true) starts a load, and each load clears the
 * flag when it ends, whether it worked or failed.
 */
package app.base.core.common.home.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.base.core.common.home.ui.view.BannerView;
import app.base.core.common.model.BannerItem;
import app.base.core.common.model.PopupItem;
import app.base.core.util.launch.AppOpener;
import app.billing.core.vip.config.ServerConfig;
import app.billing.core.vip.network.ApiClient;
import app.common.lib.base.BaseActivity;
import app.feature.main.ui.home.PromoInfo;
import app.feature.main.ui.home.PromoManager;


import org.json.JSONArray;
import org.json.JSONObject;

import support.app.context.AppContextHolder;

/**
 * Loads the home promotions from the app's server ("home/promo" under ServerConfig's address, answered
 * as {"code":0,"data":{"banners":[{"title":..,"image":..,"url":..}],"popups":[..],"float":{..}}}) and
 * hands them to the page on the main thread; a selected banner opens its link; a refresh loads again.
 */
public class Presenter implements BaseActivity.Presenter {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerView view;
    private boolean darkMode;
    private boolean refreshing;

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException for anything that is not a BannerView.
        this.view = (BannerView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Only true starts a load; false just clears the flag.
        if (refreshing) {
            loadData();
        }
    }

    public void onResume() {
        // the page's data stays until a refresh
    }

    public void selectItem(BannerItem item, int pos) {
        // A null item is ignored; otherwise its link is opened with the application context.
        if (item != null) {
            AppOpener.Companion.open(AppContextHolder.getContext(), null, item.link);
        }
    }

    public void loadData() {
        // With dark mode on the address ends in "home/promo?dark=1", otherwise in "home/promo".
        // The flag is read when loadData is called.
        String url = ServerConfig.getBaseUrl() + "home/promo" + (darkMode ? "?dark=1" : "");
        new Thread(() -> {
            List<BannerItem> banners = new ArrayList<>();
            ArrayList<PopupItem> popups = new ArrayList<>();
            PromoInfo floatPromo = null;
            try {
                JSONObject answer = ApiClient.get(url);
                JSONObject data = answer.optJSONObject("data");
                JSONArray list = data == null ? null : data.optJSONArray("banners");
                // A missing "data" or "banners" leaves the list empty; missing fields become ""
                // through optString.
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject o = list.getJSONObject(i);
                    banners.add(new BannerItem(o.optString("title"), o.optString("image"), o.optString("url")));
                }
                list = data == null ? null : data.optJSONArray("popups");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject o = list.getJSONObject(i);
                    popups.add(new PopupItem(o.optString("title"), o.optString("image"), o.optString("url")));
                }
                JSONObject f = data == null ? null : data.optJSONObject("float");
                if (f != null) {
                    // Missing numbers read as 0 and a missing "show" as false; widthRatio falls
                    // back to 0.2.
                    floatPromo = new PromoInfo(f.optBoolean("show"), f.optString("image"), f.optString("url"),
                            f.optString("package"), f.optInt("action"), f.optInt("width"), f.optInt("height"),
                            (float) f.optDouble("widthRatio", 0.2), (float) f.optDouble("bottomRatio", 0));
                }
            } catch (Exception failed) {
                // Any failure, including an entry that is not an object, drops the whole answer,
                // and the view and the float promotion stay as they were.
                main.post(() -> refreshing = false);
                return;
            }
            // A copy is needed because the lambda can capture only an effectively final variable,
            // and floatPromo is reassigned.
            PromoInfo loadedFloat = floatPromo;
            main.post(() -> {
                refreshing = false;
                // Set even when the answer has no "float", which stores null.
                PromoManager.Companion.getInstance().setFloatPromo(loadedFloat);
                // The view is read at delivery time, so a detach in between skips the lists while
                // the float is still stored.
                if (view != null) {
                    view.onBannersLoaded(banners);
                    view.onPopupsLoaded(popups);
                }
            });
        }).start();
    }
}
