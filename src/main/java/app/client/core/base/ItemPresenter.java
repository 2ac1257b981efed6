/*
 * A RecyclerView adapter backed by its own list. setData replaces the contents and redraws every
 * row. Creating and binding rows go straight to the subclass's createItem and bindItem, which may
 * read items through getData.
 */
package app.client.core.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over items of one type: subclasses make and bind the holders. */
public abstract class ItemPresenter<T> extends RecyclerView.Adapter<ItemPresenter.ItemHolder> {
    public final List<T> items = new ArrayList<>();

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract ItemHolder createItem(ViewGroup parent, int viewType);

    public abstract void bindItem(ItemHolder holder, int position);

    public void setData(List<? extends T> data) {
        // Clearing first makes setData a full replace. The incoming elements are copied into
        // items, so later changes to the caller's list are not seen until setData is called again.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /** The item at {@code position}, or null outside the list. */
    public T getData(int position) {
        // With three items, positions 0 to 2 return an item, while -1 or 3 return null instead of
        // throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // The row count always follows items, so the list must change only through setData or be
        // followed by a notify call.
        return items.size();
    }
}
