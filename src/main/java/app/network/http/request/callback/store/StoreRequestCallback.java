package app.network.http.request.callback.store;

import java.util.List;

import app.merchant.module.store.edit.model.goods.entity.StoreGoods;
import app.merchant.module.store.edit.model.state.LoadState;

/** Receives what a store page asked for: the page's goods, or how the request failed. */
public interface StoreRequestCallback {
    void onGoods(int category, List<StoreGoods> goods, boolean refresh);

    void onFailed(int category, LoadState state);
}
