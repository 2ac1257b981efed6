/*
 * Binds a list of ListItem entries to inflated rows of a RecyclerView. Each row shows a title, a
 * thumbnail loaded through Glide, a download overlay with progress, and a badge for selected
 * items. Callers supply data with setItems and change display state through setSelectionMode,
 * moveSelection and setRotationAngle. Each of these rewrites shared adapter fields and then
 * redraws every row with notifyDataSetChanged. Rows report taps through the OnItemClickListener
 * given to setClickListener, passing the position stored when the row was last bound.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.ui.view.BadgeView;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.common.base.util.ImageLoader;
import li.protect.strings.runtime.StringDecoder;
import app.common.base.util.model.item.ListItem;

public class ItemAdapter extends RecyclerView.Adapter {

    public List<ListItem> items;
    public Context context;
    public OnItemClickListener clickListener;
    public boolean selectionMode;
    /**
     * Only rows whose position is strictly greater than pivotPosition get rotationAngle applied to
     * their thumbnail. With the starting value 0, row 0 is never rotated until setRotationAngle
     * lowers the pivot.
     */
    public int pivotPosition = 0;
    public int rotationAngle = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View root;
        public TextView titleView;
        public ImageView thumbView;
        public BadgeView badgeView;
        public View overlayView;
        public SeekBar progressBar;
        /**
         * Written only in bind, so a click reports the position from the row's most recent bind.
         */
        public int position;

        public ItemViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.a5v);
            titleView = view.findViewById(R.id.axn);
            thumbView = view.findViewById(R.id.ya);
            // Only the root view forwards clicks. onClick calls clickListener directly, so
            // setClickListener must run before rows can be tapped.
            root.setOnClickListener(this);
            badgeView = view.findViewById(R.id.aiz);
            overlayView = view.findViewById(R.id.abm);
            progressBar = view.findViewById(R.id.am3);
        }

        public void bind(ListItem item, int position) {
            this.position = position;
            // A name equal to the decoded key is replaced by a fixed string resource. Any other
            // name is shown as is.
            if (StringDecoder.decode("").equals(item.data.name)) {
                titleView.setText(R.string.a0v);
            } else {
                titleView.setText(item.data.name);
            }
            // sourceType 0 loads the item's iconRes, and 1 loads a thumbnail URL built from the
            // item id. Any other value starts no load.
            int sourceType = item.data.sourceType;
            if (sourceType == 0) {
                Glide.with(root.getContext())
                        .load(item.iconRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(thumbView);
            } else if (sourceType == 1) {
                Glide.with(root.getContext())
                        .load(ImageLoader.getThumbUrl(item.data.id))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(thumbView);
            }
            // Selection mode switches the title to black text; otherwise it is white.
            if (selectionMode) {
                titleView.setTextColor(Color.BLACK);
            } else {
                titleView.setTextColor(Color.WHITE);
            }
            // The badge is cleared first so a reused row does not carry a previous item's badge.
            // It is set again only for a selected item that is not downloading, because the
            // progress overlay takes its place.
            badgeView.setBackgroundResource(0);
            if (item.data.downloading) {
                overlayView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(item.data.progress);
            } else {
                overlayView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (item.selected) {
                    badgeView.setBackgroundResource(R.drawable.f7);
                }
            }
            rotateItem(this.thumbView, position);
        }

        @Override
        public void onClick(View view) {
            clickListener.onItemClick(view, this.position);
        }
    }

    /**
     * Example: after setRotationAngle(90) the pivot is -1, so row 0 (0 > -1) and every later row
     * get 90 degrees. Before that call, the default pivot 0 leaves row 0 untouched.
     */
    public final void rotateItem(View view, int position) {
        if (position > pivotPosition) {
            view.setRotation(rotationAngle);
        }
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
        // Every row is rebound, so any change to the list is reflected even though no finer change
        // events are sent.
        this.notifyDataSetChanged();
    }

    public void setSelectionMode(boolean isSelection) {
        this.selectionMode = isSelection;
        this.notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ItemAdapter(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the view itself.
        return new ItemViewHolder(
                LayoutInflater.from(
                        context
                ).inflate(R.layout.cw, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left unbound.
        if (!(viewHolder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder holder = (ItemViewHolder)viewHolder;
        ListItem item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems runs.
        return items == null ? 0 : items.size();
    }

    /**
     * Both indices must lie within items. If they are equal the item ends up selected, because the
     * set runs after the clear.
     */
    public void moveSelection(int position, int nextPosition) {
        this.items.get(position).selected = false;
        this.items.get(nextPosition).selected = true;
        this.notifyDataSetChanged();
    }

    public void setRotationAngle(int angle) {
        this.rotationAngle = angle;
        // A pivot of -1 makes every position, including 0, pass the position > pivotPosition test
        // in rotateItem.
        this.pivotPosition = -1;
        this.notifyDataSetChanged();
    }
}
