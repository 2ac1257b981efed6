/*
 * Shows one title row per template held in BaseFeedAdapter's items. A tap passes the template's
 * url to the FeedListener's onDownloadRequest, and a long press runs the share callback. The
 * listener and the callbacks are public fields that the screen sets, and a row does nothing for
 * any of them left null. searchMode and source are only stored here, and loadSource redraws the
 * rows without changing items.
 */
package app.core.main.feature.complete.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.base.BaseFeedAdapter;
import app.core.main.feature.data.template.TemplateItem;
import cn.fenvolor.R;
import kotlin.jvm.functions.Function0;

/**
 * The completion feed: one row per template; a tap asks for the template, a long press shares it.
 * In search mode the feed shows the results of the screen's own query.
 */
public class FeedAdapter extends BaseFeedAdapter<TemplateItem, FeedAdapter.Holder> {
    public FeedListener listener;
    public Function0<?> onShareListener;
    public Function0<?> onRefreshListener;
    public boolean searchMode;
    public String source = "";

    public void attach(FeedListener listener) {
        this.listener = listener;
    }

    public void setOnShareListener(Function0<?> listener) {
        onShareListener = listener;
    }

    public void setOnRefreshListener(Function0<?> listener) {
        onRefreshListener = listener;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /** Shows the feed of the given source again from its first row. */
    public void loadSource(String source) {
        // A null source is kept as empty text, so source is never null.
        this.source = source == null ? "" : source;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.complete_feed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TemplateItem item = items.get(position);
        holder.title.setText(item.title);
        // The listener is read when the tap happens, not when the row is bound, so a listener
        // attached later still reaches rows that are already on screen.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDownloadRequest(item.url);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (onShareListener != null) {
                onShareListener.invoke();
            }
            // Returning true consumes the long press, so the tap handler does not also fire. This
            // holds even when no share callback is set.
            return true;
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.complete_feed_title);
        }
    }
}
