/*
 * Binds GridItem titles into RecyclerView rows and tracks one selected position. A tap stores its
 * position as selectedIndex, reports it through onItemSelected and rebinds every row, so each
 * label's selected state follows selectedIndex. The item list is kept as given rather than copied,
 * so the owner edits it in place and must notify the adapter afterwards.
 */
package app.feature.main.common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cn.fenvolor.R;

import java.util.ArrayList;

import app.feature.main.common.model.GridItem;

public final class GridAdapter extends
        RecyclerView.Adapter<GridAdapter.GridViewHolder> {

  public final ArrayList<GridItem> items;
  /**
   * Defaults to 0, so the first row is drawn selected until another index is set; an index outside
   * the list leaves no row selected.
   */
  public int selectedIndex;
  public final Function1<Integer, Unit> onItemSelected;

  public static final class GridViewHolder extends RecyclerView.ViewHolder {

    public final TextView label;

    public GridViewHolder(View item) {
      super(item);
      this.label = (TextView) item.findViewById(R.id.b2p);
    }

    public final TextView getLabel() {
      return this.label;
    }
  }

  public GridAdapter(ArrayList<GridItem> items,
      Function1<? super Integer, Unit> onItemSelected) {
    this.items = items;
    this.onItemSelected = (Function1<Integer, Unit>) onItemSelected;
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(GridViewHolder holder, int position) {
    if (items.isEmpty()) {
      return;
    }
    GridItem item = this.items.get(position);
    holder.getLabel()
        .setText(item.getTitle());
    // Each bind both sets and clears the state, which matters because recycled holders would
    // otherwise keep an old row's selection.
    holder.getLabel().setSelected(position == selectedIndex);
    // The listener captures the position at bind time; rows stay current because each tap triggers
    // notifyDataSetChanged, which rebinds them all.
    holder.itemView.setOnClickListener(view -> GridAdapter.handleClick(GridAdapter.this, position, view));
  }

  public static final void handleClick(GridAdapter adapter, int position, View view) {
    adapter.selectedIndex = position;
    adapter.onItemSelected.invoke(position);
    // The callback fires first; the full rebind then clears the previous row's selected state and
    // marks the new one.
    adapter.notifyDataSetChanged();
  }

  @Override
  public GridAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.ji, parent, false);
    return new GridAdapter.GridViewHolder(view);
  }

  /**
   * Does not notify the adapter, so rows already on screen keep their old selected state until the
   * next rebind.
   */
  public final void setSelectedIndex(int index) {
    this.selectedIndex = index;
  }

}
