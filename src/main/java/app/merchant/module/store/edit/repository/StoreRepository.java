package app.merchant.module.store.edit.repository;

import app.network.http.request.callback.store.StoreRequestCallback;

/** Where a store page asks for its goods; the answer goes to the callback. */
public interface StoreRepository {
    void requestGoods(int category, String key, String place, StoreRequestCallback callback);
}
