/*
 * Shows OptionItem rows with a single selected entry. selectedPosition holds its index and is -1
 * before any select call. bindItem compares each row's position with it to mark the title as
 * selected and to show the indicator. select marks the item, stores the position and refreshes
 * every row so the previous selection is cleared.
 */
package app.client.core.feature.content.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.client.core.base.ItemPresenter;
import app.client.core.feature.content.OptionItem;

import cn.fenvolor.R;

import org.jetbrains.annotations.NotNull;

public final class OptionListAdapter
    extends ItemPresenter<OptionItem> {
  public int selectedPosition = -1;

  public final int getSelectedPosition() {
    return this.selectedPosition;
  }

  @Override
  public void bindItem(@NotNull ItemHolder vh, int position) {
    final OptionItem item = getData(position);
    // A null item from getData leaves the row untouched.
    if (item == null) return;
    final OptionViewHolder title = (vh instanceof OptionViewHolder) ? (OptionViewHolder) vh : null;
    OptionViewHolder vhMode = title;
    if (vhMode != null) {
      final OptionViewHolder holder = vhMode;
      final TextView textView = holder.getTitle();
      if (textView != null) {
        textView.setText(item.getLabel());
      }
      holder.getTitle().setSelected(this.selectedPosition == position);
      final View view = holder.getIndicator();
      if (view != null) {
          final View newView = view;
          if (this.selectedPosition == position) {
            newView.setVisibility(View.VISIBLE);
          } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so selecting a row does not
            // shift its layout.
            newView.setVisibility(View.INVISIBLE);
          }
      }
    }
  }

  @Override
  public ItemHolder createItem(@NotNull ViewGroup parent, int viewType) {
    final View view = getInflater(parent.getContext()).inflate(R.layout.m1, parent, false);
    return new OptionViewHolder(view);
  }

  public final void select(int position) {
    final OptionItem item = this.getData(position);
    // A null item leaves the current selection and the rows unchanged.
    if (item == null) {
      return;
    }
    item.markSelected();
    selectedPosition = position;
    notifyDataSetChanged();
    }
}
