/*
 * Binds MediaItem rows to a list, showing each item's title, cover image, selected state and a
 * loading progress ring. The static playingPosition is shared by every adapter instance. After
 * each setItems call, the first bind of that position posts one synthetic click to the item click
 * listener. currentItem decides the highlight by comparing ids. loadingItem and progressPercent
 * carry a one-shot progress update that the matching bind consumes. Each setter stores its state
 * and then rebinds every row with notifyDataSetChanged.
 */
package app.media;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.common.adapter.BaseListAdapter;
import app.core.common.util.ImageLoader;

import cn.fenvolor.R;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import fenvolor.CircleProgress;

public final class VideoListAdapter extends BaseListAdapter<MediaItem> {
    public static final Companion companion = new Companion(null);
    /**
     * Static and therefore shared across all instances; changed through updatePlayingPosition or
     * Companion.setPlayingPosition.
     */
    public static int playingPosition;

    public MediaItem currentItem;
    public MediaItem loadingItem;
    /**
     * Ensures the automatic click at playingPosition fires at most once per data set; setItems
     * sets it back to true.
     */
    public boolean pendingScroll = true;
    /**
     * Progress for loadingItem only, as a percentage where 100 or more hides the ring.
     */
    public int progressPercent;

    public static final void updatePlayingPosition(int position) {
        playingPosition = position;
    }

    /**
     * Clicks on the item that equals currentItem are ignored, so the listener fires only when the
     * selection would change.
     */
    public static final void onItemClicked(VideoListAdapter adapter, MediaItem item, int position, View view) {
        if (Intrinsics.areEqual(adapter.currentItem, item)) {
            return;
        }
        Function2<View, Integer, Unit> listTmp = adapter.getItemClickListener();
        if (listTmp != null) {
            int param0 = position;
            listTmp.invoke(view, param0);
        }
    }

    /**
     * Unlike onItemClicked, it does not compare with currentItem, so the listener receives the
     * position even if that item is already current.
     */
    public static final void dispatchClick(VideoListAdapter adapter, ItemViewHolder holder, int position) {
        Function2<View, Integer, Unit> listTmp = adapter.getItemClickListener();
        if (listTmp != null) {
            View param0 = holder.itemView;
            int param1 = position;
            listTmp.invoke(param0, param1);
        }
    }

    @Override
    public void setItems(Collection<? extends MediaItem> collection) {
        super.setItems(collection);
        pendingScroll = true;
    }

    @Override
    public void onBindItem(BaseListAdapter.BaseViewHolder holder, int position) {
        TextPaint textPaint;
        MediaItem item = getData(position);
        if (item == null) {
            return;
        }

        ItemViewHolder holder2 = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        if (holder2 == null) {
            return;
        }
        TextView titleView2 = holder2.getTitleView();
        if (titleView2 != null) {
            String title = item.title;
            if (title == null) {
                title = "";
            }
            titleView2.setText(title);
        }
        // Runs only on the first bind of playingPosition since the last setItems, because
        // pendingScroll is cleared right away.
        if (position == playingPosition && this.pendingScroll) {
            this.pendingScroll = false;

            View itemView = holder2.itemView;
            int param0 = position;
            // Posting defers the listener call until after the current bind, so it does not run
            // while the list is laying out.
            itemView.post(() -> dispatchClick(this, holder2, param0));
        }
        ImageView coverView = holder2.getCoverView();
        if (coverView != null) {
            int placeholderRes = R.drawable.w5;
            // The same drawable is passed for both placeholder arguments, and item.path is the
            // image source.
            ImageLoader.load(coverView, item.path, placeholderRes, placeholderRes, null, false, false, 56, null);
        }
        holder2.itemView.setOnClickListener(v -> onItemClicked(this, item, position, v));
        MediaItem mediaItem = this.currentItem;
        // Selection is decided by comparing ids, not object identity, so an equal-id item in new
        // data stays highlighted.
        boolean isSelected = Intrinsics.areEqual(mediaItem == null ? null : mediaItem.getId(), item.getId());
        if (isSelected) {
            View selectionView = holder2.getSelectionView();
            if (selectionView != null) {
                selectionView.setSelected(true);
            }
            TextView titleView3 = holder2.getTitleView();
            if (titleView3 != null) {
                titleView3.setSelected(true);
            }
            TextView titleView4 = holder2.getTitleView();
            if (titleView4 != null && (textPaint = titleView4.getPaint()) != null) {
                textPaint.setFakeBoldText(true);
            }
        } else {
            View selectionView2 = holder2.getSelectionView();
            if (selectionView2 != null) {
                selectionView2.setSelected(false);
            }
            TextView titleView5 = holder2.getTitleView();
            if (titleView5 != null) {
                titleView5.setSelected(false);
            }
            TextView titleView6 = holder2.getTitleView();
            if (titleView6 != null && (textPaint = titleView6.getPaint()) != null) {
                textPaint.setFakeBoldText(false);
            }
        }
        // loadingItem is consumed by the first matching bind. For example, setLoadingItem(item,
        // 40) shows 40 on that row once, and later rebinds leave the ring untouched until another
        // setter runs.
        MediaItem loadedItem = this.loadingItem;
        if (Intrinsics.areEqual(loadedItem == null ? null : loadedItem.getId(), item.getId())) {
            CircleProgress progressView = holder2.getProgressView();
            if (progressView != null) {
                // 进度达到100时隐藏进度条
                progressView.setVisibility(this.progressPercent >= 100 ? View.GONE : View.VISIBLE);
            }
            CircleProgress progressView2 = holder2.getProgressView();
            if (progressView2 != null) {
                progressView2.setProgress(this.progressPercent);
            }
            // Clearing it stops other holders bound in the same pass from applying the same
            // progress.
            this.loadingItem = null;
        }
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.k7, parent, false);

        return new ItemViewHolder(inflate);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setCurrentItem(MediaItem mediaItem) {
        this.currentItem = mediaItem;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setFinishedItem(MediaItem mediaItem) {
        this.loadingItem = mediaItem;
        this.progressPercent = 100;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setLoadingItem(MediaItem mediaItem, int percent) {
        this.loadingItem = mediaItem;
        this.progressPercent = percent;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void startLoading(MediaItem mediaItem) {
        this.loadingItem = mediaItem;
        this.progressPercent = 0;
        notifyDataSetChanged();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Sets the shared static position, which affects every adapter instance.
         */
        public void setPlayingPosition(int playingPosition) {
            updatePlayingPosition(playingPosition);
        }

        /**
         * The marker argument is ignored, and the call delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The getters do not follow the field names: getSelectionView returns the coverView field, and
     * getCoverView returns thumbView. onBindItem uses only the getters.
     */
    public static final class ItemViewHolder extends BaseListAdapter.BaseViewHolder {
        public final View coverView;
        public final CircleProgress progressView;
        public final ImageView thumbView;
        public final TextView titleView;

        public ItemViewHolder(View view) {
            super(view);
            this.coverView = view.findViewById(R.id.anb);
            this.titleView = (TextView) view.findViewById(R.id.b2e);
            this.thumbView = (ImageView) view.findViewById(R.id.a22);
            CircleProgress circleProgress = (CircleProgress) view.findViewById(R.id.am3);
            this.progressView = circleProgress;
            // Layouts without the progress view skip the mode setup, and getProgressView then
            // returns null.
            if (circleProgress == null) {
                return;
            }
            circleProgress.setMode(1001);
        }

        public final View getSelectionView() {
            return this.coverView;
        }

        public final CircleProgress getProgressView() {
            return this.progressView;
        }

        public final ImageView getCoverView() {
            return this.thumbView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
