/*
 * Feeds ListItem rows to a RecyclerView. Each row is an ItemViewHolder wrapped around a
 * VideoFeedHolder, and the binder's click, play, stop and footer events go to listener fields the
 * owner sets. setItems replaces the content and notifies the view, while addItems only appends.
 * The attached RecyclerView is held weakly so findHolder can reach live holders, and release
 * empties both collections and drops that reference.
 */
package app.client.core.feature.content.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.feature.content.ListItem;
import app.client.core.feature.content.config.ListConfig;
import app.studio.base.main.video.feed.VideoFeedHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * RecyclerView adapter for {@link ListItem} entries; entries are de-duplicated by id.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int VIEW_LIST = 1;
  private static final int VIEW_AD = 2;
  @Nullable
  public final Function0<Unit> emptyAction;
  /**
   * Backs getItemCount, getItemViewType and getItem. It is typed Object, but addItems only ever
   * inserts ListItem, which getItemViewType reports as VIEW_LIST.
   */
  @NonNull
  public ArrayList<Object> items;
  /**
   * Ids already present in items, checked before each insert so that a repeated id keeps only its
   * first entry.
   */
  @NonNull
  public final HashSet<Integer> itemIds;
  @Nullable
  public Function2<? super View, ? super Integer, Unit> viewClickListener;
  @Nullable
  public Function2<? super View, ? super Integer, Unit> viewLongClickListener;
  @Nullable
  public Function1<? super ListItem, Unit> primaryItemListener;
  @Nullable
  public Function1<? super ListItem, Unit> secondaryItemListener;
  /**
   * Passed to each new VideoFeedHolder's setHeadHeight; it is set to 1 here and again in the
   * constructor.
   */
  public int layoutMode = 1;
  @Nullable
  public WeakReference<RecyclerView> recyclerRef;

  @NonNull
  public final ArrayList<Object> getItems() {
    return this.items;
  }

  @Nullable
  public final Function2<View, Integer, Unit> getViewClickListener() {
    return (Function2<View, Integer, Unit>) viewClickListener;
  }

  @Nullable
  public final Function2<View, Integer, Unit> getViewLongClickListener() {
    return (Function2<View, Integer, Unit>) viewLongClickListener;
  }

  @Nullable
  public final Function1<ListItem, Unit> getPrimaryItemListener() {
    return (Function1<ListItem, Unit>) this.primaryItemListener;
  }

  @Nullable
  public final Function1<ListItem, Unit> getSecondaryItemListener() {
    return (Function1<ListItem, Unit>) this.secondaryItemListener;
  }

  /**
   * Skips any entry whose id is already in itemIds, including repeats within newItems itself: ids
   * 5, 7, 5 append the first 5 and the 7 only. No notify call is made, so a caller adding to a
   * list on screen must notify the adapter itself.
   */
  public final void addItems(@NotNull ArrayList<ListItem> newItems) {
    for (ListItem i : newItems) {
      if (this.itemIds.contains(i.getId())) {
        continue;
      }
      this.itemIds.add(i.getId());
      this.items.add(i);
    }
  }

  @SuppressLint({"NotifyDataSetChanged"})
  public final void setItems(@NonNull ArrayList<ListItem> item) {
    // Both collections are cleared first so that old ids don't block the new items, and a full
    // refresh follows because the whole list may have changed.
    this.itemIds.clear();
    this.items.clear();
    this.addItems(item);
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return (items.get(position) instanceof ListItem) ? VIEW_LIST : VIEW_AD;
  }

  @Override
  public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Held weakly so the adapter does not keep the RecyclerView alive.
    recyclerRef = new WeakReference<>(recyclerView);
  }

  /**
   * Returns null when position is null, when no RecyclerView is attached or it has been collected,
   * or when no ItemViewHolder is laid out at that layout position.
   */
  @Nullable
  public final ItemViewHolder findHolder(@Nullable Integer position) {
    if (position == null) {
      return null;
    } else {
      final int pos = position.intValue();
      WeakReference<RecyclerView> ref = this.recyclerRef;
      RecyclerView vie = ref != null ? ref.get() : null;
      if (vie == null) {
        return null;
      } else {
        final RecyclerView view = vie;
        RecyclerView.ViewHolder found = view.findViewHolderForLayoutPosition(pos);
        if (found == null) {
          return null;
        }
        ItemViewHolder holder = (found instanceof ItemViewHolder) ? (ItemViewHolder) found : null;

        return holder;
      }
    }
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    // getItem returns null for an out-of-range position, and null fails the instanceof test, so
    // such a bind does nothing.
    final Object item = this.getItem(position);
    if (item instanceof ListItem) {
      ItemViewHolder pooledView3 = (ItemViewHolder) holder;

      ListItem itemL = (ListItem) item;

      pooledView3.bind(itemL, position);
      // Listeners are set again on every bind because holders are recycled. Each lambda captures
      // this bind's item and position, and reads the adapter's listener field only when it fires,
      // so a listener assigned later is still used.
      pooledView3.getBinder().setOnClickAction(() -> {
        Function1<ListItem, Unit> primary = this.getPrimaryItemListener();
        if (primary != null) {
          primary.invoke(itemL);
        }
        return Unit.INSTANCE;
      });

      pooledView3.getBinder().setOnPlayListener(
          (Function2<? super View, ? super Integer, Unit>) (View v, Integer p) -> {
            Function2<View, Integer, Unit> click = this.getViewClickListener();
            if (click != null) {
              // Forwards the position captured at bind time, not the p argument the binder passes.
              click.invoke(v, position);
            }
            return Unit.INSTANCE;
          });
      pooledView3.getBinder().setOnStopListener(
          (Function2<? super View, ? super Integer, Unit>) (View v, Integer p) -> {
            Function2<View, Integer, Unit> click = this.getViewLongClickListener();
            if (click != null) {
              click.invoke(v, position);
            }
            return Unit.INSTANCE;
          });
      pooledView3.getBinder().setOnFooterListener((v, p) -> {
        Function1<ListItem, Unit> sCallback;
        if ((sCallback = this.getSecondaryItemListener()) != null) {
          sCallback.invoke(itemL);
        }
        return Unit.INSTANCE;
      });

    } else {
      return;
    }
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position,
      @NotNull List<Object> payloads) {
    // Payloads are ignored, so every partial update rebinds the whole row.
    this.onBindViewHolder(holder, position);
  }

  @Nullable
  public final Object getItem(@Nullable Integer position) {
    if (position != null) {
      final int ptn = position.intValue();
      if (ptn >= 0 && ptn < this.items.size()) {
        return this.items.get(ptn);
      }
    }
    return null;
  }

  /**
   * @param config not read by this adapter
   * @param emptyAction handed to every created {@link VideoFeedHolder}
   */
  public ItemListAdapter(@NonNull ListConfig config, @Nullable Function0<Unit> emptyAction) {
    this.emptyAction = emptyAction;
    this.items = new ArrayList();
    this.itemIds = new HashSet();
    this.layoutMode = 1;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // viewType is not consulted: every row gets a VideoFeedHolder inflated into parent and set up
    // with layoutMode and emptyAction before it is wrapped.
    VideoFeedHolder pooledView = new VideoFeedHolder(LayoutInflater.from(parent.getContext()),
        parent);
    pooledView.setHeadHeight(this.layoutMode);
    pooledView.setOnRetryListener(this.emptyAction);
    return new ItemViewHolder(pooledView);
  }

  public final void release() {
    // Clears the data and the weak reference without notifying; after this, findHolder returns
    // null until the adapter is attached again.
    this.items.clear();
    this.itemIds.clear();
    WeakReference wear = this.recyclerRef;
    if (wear != null) {
      wear.clear();
    }
    this.recyclerRef = null;
  }
}
