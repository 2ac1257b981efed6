/*
 * Lists one MenuItem's states as square image views. The state at the item's icon index shows its
 * active icon, and the others show their inactive icon. setItem and setExpanded each redraw the
 * whole list. A tap sets the item's icon index, which tells the item's listener, and then redraws
 * so the lit icon moves.
 */
package app.camera.core.ui.menu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.core.ui.menu.model.item.MenuItem;
import app.camera.core.ui.menu.model.item.MenuItemResources;

/**
 * The open menu's row: the states of one item, the current one lit; a tap picks a state.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.StateHolder> {
    public final Context context;
    public MenuItem item;
    public boolean expanded;

    public MenuItemAdapter(Context context) {
        this.context = context;
    }

    public void setItem(MenuItem item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // 40 dp in pixels. At density 2.0 that is 80 px; at 1.33 it is 53.2, which the cast
        // truncates to 53.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new StateHolder(view);
    }

    @Override
    public void onBindViewHolder(StateHolder holder, int position) {
        MenuItemResources state = item.icons.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(position == item.getIconIndex() ? state.getActiveIcon() : state.getInactiveIcon());
        view.setOnClickListener(v -> {
            // The holder's position is read at tap time rather than the bound position, because
            // rows can shift after binding.
            item.setIconIndex(holder.getBindingAdapterPosition());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // With no item set the list is empty, so onBindViewHolder is never asked to read a null
        // item.
        return item == null ? 0 : item.icons.size();
    }

    public static final class StateHolder extends RecyclerView.ViewHolder {
        public StateHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
