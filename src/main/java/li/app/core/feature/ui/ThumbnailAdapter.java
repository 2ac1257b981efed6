/*
 * RecyclerView adapter listing ResourceItems, each row with a name, an image and a framed
 * background that marks the selected row. Row 0 shows the image path given to the constructor
 * instead of its item's own image. A click, ignored if within 300 ms of the previous one anywhere
 * in the list, records the row as selected and passes its position, item and a text derived from
 * the item's number to the callback. setItems replaces the list and redraws all rows;
 * setSelectedPosition only stores the index.
 */
package li.app.core.feature.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import li.app.core.feature.resource.data.bean.ResourceItem;

public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {


    /**
     * Owned list; setItems copies into it rather than keeping the caller's list.
     */
    public List<ResourceItem> items = new ArrayList<>();
    public final kotlin.jvm.functions.Function3<Integer, ResourceItem, String, kotlin.Unit> onItemClick;
    /**
     * Shared by all rows, so the debounce applies across the whole list, not per row.
     */
    public long lastClickTime = 0;

    public final String firstImagePath;

    public ThumbnailAdapter(String firstImagePath, kotlin.jvm.functions.Function3<? super Integer, ? super ResourceItem, ? super String, kotlin.Unit> listener) {
        //初始化
        this.firstImagePath = firstImagePath;
        // Unchecked cast from the wildcard type; safe to call with the exact argument types used
        // in onClick.
        this.onItemClick = (kotlin.jvm.functions.Function3<Integer, ResourceItem, String, kotlin.Unit>) listener;

    }

    /**
     * Despite the field names, getLabel returns the TextView, getThumbnail the ImageView and
     * getContainer the FrameLayout.
     */
    public final class ThumbnailHolder extends RecyclerView.ViewHolder {
        public final TextView thumbnail;
        public final ImageView container;
        public final FrameLayout frame;


        public ThumbnailHolder(View view) {
            super(view);
            this.thumbnail = (TextView) view.findViewById(R.id.b2p);
            this.container = (ImageView) view.findViewById(R.id.yu);
            this.frame = (FrameLayout) view.findViewById(R.id.q7);
        }

        public final TextView getLabel() {
            return this.thumbnail;
        }

        public final FrameLayout getContainer() {
            return this.frame;
        }

        public final ImageView getThumbnail() {
            return this.container;
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Defaults to 0, so the first row is highlighted until something else is selected.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(final ThumbnailHolder holder, int position) {
        // Captured at bind time and used by the click listener, rather than read when the click
        // happens.
        int adapterPosition = holder.getLayoutPosition();
        final ResourceItem item = this.items.get(position);
        if (this.selectedPosition == position) {
            holder.getContainer().setBackground(ContextCompat.getDrawable(holder.getContainer().getContext(), R.drawable.pa));
        } else {
            holder.getContainer().setBackground(ContextCompat.getDrawable(holder.getContainer().getContext(), R.color.b9));
        }
        holder.getLabel().setText((item).getName());
        // A failure to start the Glide load is ignored and binding continues with the click
        // listener.
        try {
            // 第一项显示构造时传入的图片，其余项显示条目自身的图片
            Glide.with(holder.getThumbnail().getContext()).asBitmap().load(position != 0 ? (item).getImageUrl() : (this.firstImagePath
                    != null ? this.firstImagePath : "")).placeholder(R.drawable.vz).error(R.drawable.vz).into(holder.getThumbnail());
        } catch (Exception ignored) {
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // 300 毫秒内的重复点击忽略
                if (currentTime - lastClickTime < 300) {
                    return;
                }
                lastClickTime = currentTime;
                // Only records the selection; this listener requests no rebind, so highlights
                // change when rows are next bound.
                ThumbnailAdapter.this.selectedPosition = adapterPosition;
                // The number passed to getTextFor comes from getNumberText: "3" gives 3, while
                // text that is not an integer such as "abc" gives 1.
                ThumbnailAdapter.this.onItemClick.invoke(adapterPosition, item, item.getTextFor(StringsKt.toIntOrNull(item.getNumberText()) != null ? Integer.parseInt(item.getNumberText()) : 1));
            }
        });
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.k5, parent, false);
        return new ThumbnailHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<ResourceItem> items) {
        // A null list is ignored and the current rows stay.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }


    /**
     * No notify call, so the new highlight shows only when rows are rebound.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
