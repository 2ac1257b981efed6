package app.common.core.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Home list presenters: each binds its items through a view holder. */
public final class ItemPresenter {
    private ItemPresenter() {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
