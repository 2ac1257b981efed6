package app.main.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of items; subclasses create and bind the holders. */
public abstract class ItemPresenter<T> extends RecyclerView.Adapter<ItemPresenter.Holder> {
    public final List<T> items = new ArrayList<>();

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /** The same holder under the name the editor's holders use. */
    public static class ViewHolder extends Holder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract Holder createHolder(ViewGroup parent, int viewType);

    public abstract void bindHolder(Holder holder, int position);

    public void setData(List<? extends T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** The item at the position, or null when there is none. */
    public T getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
