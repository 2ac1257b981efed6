/*
 * Drives the home header. reload() fetches entries from the server on a fresh thread, builds
 * HomeItems from the JSON, and posts the items or a failure to the View through a main-looper
 * Handler. The click handlers pass control on to sign-in, to the View, or to an ACTION_VIEW intent
 * for an entry's link.
 */
package app.main.core.home.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.billing.core.vip.config.ServerConfig;
import app.billing.core.vip.network.ApiClient;
import app.main.core.home.model.entry.HomeItem;

import li.app.main.feature.permission.AccountHelper;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home header's presenter: loads its entries from the app's server ("home/header" under ServerConfig's
 * address, answered as {"code":0,"data":[{"title":..,"url":..}]}) and hands them to its view on the main
 * thread; the header's link opens sign-in; an entry opens its link.
 */
public class HeaderPresenter {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final View view;

    /** What the header shows. */
    public interface View {
        void onItemsLoaded(List<HomeItem> items);

        void onLoadFailed();

        void onShowMore();
    }

    public HeaderPresenter(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Default-argument style entry point: when bit 1 of mask is set, silent is forced to false;
     * marker is ignored.
     */
    public static void reload(HeaderPresenter presenter, boolean silent, int mask, Object marker) {
        presenter.reload((mask & 1) != 0 ? false : silent);
    }

    public void reload(boolean silent) {
        // Each call starts a new thread, so overlapping reloads may post their results in any
        // order.
        new Thread(() -> {
            List<HomeItem> items = new ArrayList<>();
            try {
                JSONObject answer = ApiClient.get(ServerConfig.getBaseUrl() + "home/header");
                JSONArray data = answer.optJSONArray("data");
                // A missing or non-array "data" gives an empty list, which is still delivered as a
                // success.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    items.add(new HomeItem(item.optString("title"), item.optString("url")));
                }
            } catch (Exception failed) {
                if (!silent) {
                    main.post(view::onLoadFailed);
                }
                return;
            }
            main.post(() -> view.onItemsLoaded(items));
        }).start();
    }

    public void onHeaderLinkClick() {
        AccountHelper.startLogin(context, "");
    }

    public void onMoreClick() {
        view.onShowMore();
    }

    public void openItem(Context from, HomeItem item) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer.
            from.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device takes the link
        }
    }
}
