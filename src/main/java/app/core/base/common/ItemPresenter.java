/*
 * Generic RecyclerView adapter that holds its own copy of the items in data. Holder creation and
 * binding go to the subclass's onCreateHolder and onBindHolder. On every bind it attaches or
 * clears a click handler that passes the view and the holder's current position to onItemClick.
 * setData and setItems both replace the whole list and redraw every row.
 */
package app.core.base.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over items of type T: subclasses make and bind the holders. */
public abstract class ItemPresenter<T> extends RecyclerView.Adapter<ItemPresenter.ViewHolder> {
    public final List<T> data = new ArrayList<>();
    /**
     * Created on the first getInflater call and reused, so the first context passed decides it.
     */
    public LayoutInflater inflater;
    /** Called with the item view and its position when an item is clicked. */
    public kotlin.jvm.functions.Function2<? super View, ? super Integer, ?> onItemClick;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(ViewHolder holder, int position);

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        setData(items);
    }

    public void setOnItemClick(kotlin.jvm.functions.Function2<? super View, ? super Integer, ?> listener) {
        onItemClick = listener;
    }

    /** The item at the position, or null outside the list. */
    public T getData(int position) {
        // Example: with 3 items, getData(3) and getData(-1) both return null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public LayoutInflater getInflater(Context context) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindHolder(holder, position);
        // This is reset on each bind because holders are recycled. Rows bound while onItemClick
        // was null stay unclickable until they are bound again. The position is read at click
        // time, so it follows moves. It is RecyclerView.NO_POSITION (-1) for a holder no longer
        // bound.
        holder.itemView.setOnClickListener(onItemClick == null ? null
                : v -> onItemClick.invoke(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
