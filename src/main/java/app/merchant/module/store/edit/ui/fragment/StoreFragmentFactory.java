package app.merchant.module.store.edit.ui.fragment;

import android.os.Bundle;

/** Makes the fragment of a store page, with the page's id, key and the store's type as arguments. */
public final class StoreFragmentFactory {
    private StoreFragmentFactory() {
    }

    public static StoreFragment create(int id, String key, int type) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("key", key);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
