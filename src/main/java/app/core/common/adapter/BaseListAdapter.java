/*
 * Generic RecyclerView adapter that holds its own copy of the items. Holder creation and binding
 * go to the subclass's onCreateItemHolder and onBindItem. setItems replaces the whole list and
 * redraws every row. The item click listener is only stored and returned here; the base class sets
 * no click handler, so a subclass must attach it.
 */
package app.core.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A RecyclerView adapter over a list, with an item click listener (view, position). */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder> {
    /**
     * Public and mutable. Editing it directly skips notifyDataSetChanged, so rows are not redrawn.
     */
    public final List<T> items = new ArrayList<>();
    private Function2<View, Integer, Unit> itemClickListener;

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    public abstract void onBindItem(BaseViewHolder holder, int position);

    /**
     * Takes any collection of T or a subtype. Null empties the list.
     */
    public void setItems(Collection<? extends T> collection) {
        items.clear();
        if (collection != null) {
            items.addAll(collection);
        }
        notifyDataSetChanged();
    }

    /** The item at the position, or null when there is none. */
    public T getData(int position) {
        // Example: with 2 items, getData(2) returns null rather than throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public Function2<View, Integer, Unit> getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(Function2<View, Integer, Unit> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // All row setup is the subclass's job, including wiring getItemClickListener to the row
        // view.
        onBindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
