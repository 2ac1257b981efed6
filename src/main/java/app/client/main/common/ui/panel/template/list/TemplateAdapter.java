/*
 * Shows FileRef templates as thumbnails, each with a selection overlay, a type icon and a status
 * icon. setItems and setSelectedPosition both rebind the whole list. Taps report the bound
 * position to the Kotlin onItemClick function. The compact flag is read only while binding, so
 * setCompact takes effect on the next bind.
 */
package app.client.main.common.ui.panel.template.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import cn.fenvolor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.client.main.common.ImageLoader;
import app.client.main.common.model.api.template.entity.FileRef;
import app.shared.core.data.local.store.LocalStore;

public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Context context;
  public final Function1<? super Integer, Unit> onItemClick;
  /**
   * Null until setItems runs, and getItemCount reports 0 while it is null.
   */
  public List<? extends FileRef> items;
  /**
   * -1 means nothing is selected, because no row has position -1.
   */
  public int selectedPosition;
  public boolean compact;

  public TemplateAdapter(Context context, Function1<? super Integer, Unit> onItemClick) {
    this.context = context;
    this.onItemClick = onItemClick;
    this.selectedPosition = -1;
  }

  public final void setItems(List<? extends FileRef> list) {
    this.items = list;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return (items != null) ? items.size() : 0;
  }

  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  public final void setCompact(boolean compact) {
    this.compact = compact;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (this.items == null) return;

    // getOrNull returns null for a position outside the list, so a stale position skips binding
    // instead of throwing.
    FileRef template =
            CollectionsKt.getOrNull(this.items, position);
    if (template == null) {
      return;
    }

    if (!(holder instanceof ItemViewHolder)) return;

    ItemViewHolder vh = (ItemViewHolder) holder;
    // Holders are recycled, so the overlay's selected state is set on every bind rather than only
    // when it is true.
    vh.getOverlay().setSelected(this.selectedPosition == position);

    if (!compact &&
            !template.isOwned() &&
                    LocalStore.Companion.contains(template.getKey())) {
      vh.getBadge().setVisibility(View.GONE);
    } else {
      vh.getBadge().setVisibility(View.GONE);
    }



    // Type 1 and type 2 each show their own icon; any other type hides the icon so a recycled
    // holder does not keep the previous item's icon.
    switch (template.getType()) {
      case 1:
        vh.getTypeIcon().setVisibility(View.VISIBLE);
        vh.getTypeIcon().setImageResource(R.drawable.abi); //abi
        break;

      case 2:
        vh.getTypeIcon().setVisibility(View.VISIBLE);
        vh.getTypeIcon().setImageResource(R.drawable.act); // act
        break;

      default:
        vh.getTypeIcon().setVisibility(View.GONE);
        break;
    }
    // 处理 statusIcon
    vh.getStatusIcon().setVisibility(View.GONE);
    vh.getFooter().setVisibility(View.GONE);

    if (template.getStatus() > 0) {
      // For a positive status, the drawable depends on whether the queue is active.
      if (app.client.main.common.status.queue.QueueStatus.Companion.isActive()) {
      vh.getStatusIcon().setVisibility(View.VISIBLE);
      vh.getStatusIcon().setImageResource(R.drawable.afn);

      } else {
        vh.getStatusIcon().setVisibility(View.VISIBLE);
        vh.getStatusIcon().setImageResource(R.drawable.afg);

      }
    }

    ImageLoader.load(vh.getThumbnail(), template.getThumbnailUrl(), 0,0, DiskCacheStrategy.ALL,false,false,108,null);
    // The position captured at bind time is what the callback receives.
    vh.itemView.setOnClickListener(v -> onItemClick.invoke(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating against the parent gives the row its layout params, and passing false leaves
    // attaching the row to RecyclerView.
    View view = inflater.inflate(R.layout.kd, parent, false);
    return new ItemViewHolder(view);
  }

  /**
   * Looks up the child views once per holder, so binding does not call findViewById again.
   */
  public static final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;
    public final ImageView typeIcon;
    public final ImageView statusIcon;
    public final View overlay;
    public final View badge;
    public final View footer;

    public ItemViewHolder(View itemView) {
      super(itemView);

      thumbnail = itemView.findViewById(R.id.yy);
      typeIcon = itemView.findViewById(R.id.zy);
      statusIcon = itemView.findViewById(R.id.zx);
      overlay = itemView.findViewById(R.id.yw);
      badge = itemView.findViewById(R.id.a7b);
      footer = itemView.findViewById(R.id.z3);
    }

    public final ImageView getTypeIcon() {
      return typeIcon;
    }

    public final ImageView getStatusIcon() {
      return statusIcon;
    }

    public final View getFooter() {
      return footer;
    }

    public final View getOverlay() {
      return overlay;
    }

    public final View getBadge() {
      return badge;
    }

    public final ImageView getThumbnail() {
      return thumbnail;
    }
  }
}
