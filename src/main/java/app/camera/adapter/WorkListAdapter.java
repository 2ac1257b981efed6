/*
 * RecyclerView adapter that shows a list of image URLs as rounded, center-cropped thumbnails and
 * reports taps on an item. onCreateViewHolder inflates each row. onBindViewHolder looks up the URL
 * at its position, wires the click callback to that URL and asks the holder to load it through
 * Glide. A null list is shown as empty.
 */
package app.camera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.startup.AppResources;
import app.camera.R;
import app.camera.util.DimensionConverter;
import app.base.ui.ViewClickHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import li.protect.strings.runtime.StringDecoder;

/**
 * 作品列表
 */
public final class WorkListAdapter extends RecyclerView.Adapter<WorkListAdapter.WorkViewHolder> {
    /**
     * May be null; getItemCount then reports zero and onBindViewHolder skips the row.
     */
    public final List<String> items;
    public final Function1<String, Unit> onItemClick;

    public WorkListAdapter(List<String> items, Function1<? super String, Unit> onItemClick) {
        super();
        // A null callback is rejected here with an exception, rather than failing on the first
        // tap.
        Intrinsics.checkNotNullParameter(onItemClick, StringDecoder.decode(""));
        this.items = items;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        if (this.items != null) {
            String item = this.items.get(position);
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(""));
            // The listener is set again on every bind because holders are recycled; without this,
            // a reused row would report the URL it showed before.
            ViewClickHelper.setOnClick(itemView, () -> {
                onItemClick.invoke(item);
                return Unit.INSTANCE;
            });
            holder.loadImage(item);
        }
    }

    @Override
    public int getItemCount() {
        List<String> items = this.items;
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.nc_camera_view_holder_my_works, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return new WorkViewHolder(view);
    }

    public static final class WorkViewHolder extends RecyclerView.ViewHolder {
        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
        }

        /**
         * 加载图片
         * @param url   图片地址
         */
        public final void loadImage(String url) {
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
            //加载作品图片
            //根据ID，获取ImageView
            ImageView imageView = itemView.findViewById(R.id.work);
            // A row whose layout lacks the work view is skipped without loading anything.
            if (imageView != null) {
                // Disk caching is off, so each bind loads the image again unless Glide's memory
                // cache still holds it. The 8 dp corner radius is converted to pixels for the
                // current screen.
                Glide.with(itemView.getContext()).asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new CenterCrop(), new RoundedCorners(DimensionConverter.Instance.dpToPx(itemView.getContext(), 8f)))
                        .into(new ImageBitmapTarget(imageView));
            }
        }
    }

}
