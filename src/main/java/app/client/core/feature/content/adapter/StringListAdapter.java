/*
 * Lists history strings from the shared ResourceViewModel as image thumbnails. Each row loads its
 * string as an image, reports taps to onItemClickListener with the string and its position, and
 * marks the row whose position equals the view model's selected index. A long press opens a
 * ConfirmDialog whose confirm action removes that entry through the view model and then refreshes
 * every row. items is fetched once from getHistory when the adapter is built.
 */
package app.client.core.feature.content.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.common.resource.ResourceViewModel;
import app.client.core.feature.content.image.ImageLoader;
import app.client.core.feature.content.widget.ConfirmDialog;

import cn.fenvolor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.n.account.ui.component.widget.CircleImageView;

import java.util.List;

public final class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

  public final List<String> items = ResourceViewModel.holder.getInstance().getHistory();

  @Nullable
  public Function2<? super String, ? super Integer, Unit> onItemClickListener;

  @NonNull
  @Override
  public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ug, parent, false);
    return new StringViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
    // The delete action captures this bind's position, and removeItem redraws every row, so the
    // positions captured in each row are refreshed after a removal.
    holder.bind(items.get(position), position, onItemClickListener, () -> {
      removeItem(position);
      return Unit.INSTANCE;
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final void setOnItemClickListener(
      @Nullable Function2<? super String, ? super Integer, Unit> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public final void removeItem(int position) {
    ResourceViewModel.holder.getInstance().removeHistory(position);
    notifyDataSetChanged();
  }

  public static final class StringViewHolder extends RecyclerView.ViewHolder {

    public StringViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    public final void bind(
        String data,
        int position,
        Function2<? super String, ? super Integer, Unit> onItemClickListener,
        Function0<Unit> onDelete) {

      CircleImageView img = (CircleImageView) this.itemView.findViewById(R.id.tt);
      ImageView select = itemView.findViewById(R.id.hi);
      ImageLoader.load(ImageLoader.INSTANCE, data, img, null, 4, null);
      img.setOnClickListener(v -> onItemClick(onItemClickListener, data, position, v));
      img.setOnLongClickListener(v -> onItemLongClick(this, onDelete, v));
      // The selection is read from the view model at bind time, so a change of selected index
      // shows only after the row is rebound.
      if (ResourceViewModel.holder.getInstance().getSelectedIndex() == position) {
        select.setVisibility(View.VISIBLE);
      } else {
        select.setVisibility(View.GONE);
      }
    }


    public static final void onItemClick(
        @Nullable Function2 onItemClickListener,
        String data,
        int position,
        View v
    ) {
      if (onItemClickListener != null) {
        onItemClickListener.invoke(data, position);
      }
    }


    public static final boolean onItemLongClick(
        @NonNull StringViewHolder holder, Function0<Unit> onDelete, View v) {
      // The dialog needs an Activity. With any other context nothing is shown, but true is still
      // returned, so the long press is consumed and no click follows it.
      if (holder.itemView.getContext() instanceof Activity) {
        Activity activity = (Activity) holder.itemView.getContext();
        // This callback runs the row's delete action and then dismisses the dialog. The two shared
        // instances fill the next callback slots, one dismissing the dialog and one doing nothing.
        ConfirmDialog dialog = new ConfirmDialog(activity, null, null, null,
            null, (dialog1) -> {
          onDelete.invoke();
          dialog1.dismiss();
          return Unit.INSTANCE;
        }, DismissDialogCallback.INSTANCE, NoOpDialogCallback.INSTANCE, 30, null);
        dialog.show();
      }
      return true;
    }

  }

}
