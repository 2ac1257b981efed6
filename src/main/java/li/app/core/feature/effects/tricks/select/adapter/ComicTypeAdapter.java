/*
 * Adapter that shows each RecognitionResult's type name as a centred TextView. The one that is the
 * same object as selected gets the selected state and the pink text colour. setData and
 * setSelected both rebind the whole list. A tap passes the row's current adapter position and its
 * result to onItemClick.
 */
package li.app.core.feature.effects.tricks.select.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import li.app.core.feature.effects.tricks.select.RecognitionResult;

/** The effect types made from the source, in a row; one is selected; a tap tells (position, result). */
public class ComicTypeAdapter extends RecyclerView.Adapter<ComicTypeAdapter.Holder> {
    public final int itemStyle;
    public final List<RecognitionResult> data = new ArrayList<>();
    /**
     * Matched by reference, not by equality, so it must be one of the objects passed to setData to
     * show as selected.
     */
    public RecognitionResult selected;
    public Function2<? super Integer, ? super RecognitionResult, ?> onItemClick;

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }

    /** Style 1 is the wide row (16dp apart), any other the narrow one (8dp). */
    public ComicTypeAdapter(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    /**
     * Copies the items into this adapter's own list, so changes to the caller's list afterwards
     * are not shown.
     */
    public void setData(List<RecognitionResult> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelected(RecognitionResult result) {
        selected = result;
        notifyDataSetChanged();
    }

    public void setOnItemClick(Function2<? super Integer, ? super RecognitionResult, ?> listener) {
        onItemClick = listener;
    }

    /**
     * Style 1 gives 16, any other value 8; the adapter itself does not apply it.
     */
    public int getItemSpacing() {
        return itemStyle == 1 ? 16 : 8;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        view.setPadding(24, 16, 24, 16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RecognitionResult result = data.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(result.getType());
        view.setSelected(result == selected);
        // The selected row gets a different colour as well as the selected state, so it stands out
        // even without a state-list background.
        view.setTextColor(result == selected ? 0xFFE91E63 : 0xFF212121);
        view.setOnClickListener(v -> {
            if (onItemClick != null) {
                // The position is read at click time, so it stays right after moves; it can be
                // RecyclerView.NO_POSITION (-1) if the row was removed before the click.
                onItemClick.invoke(holder.getBindingAdapterPosition(), result);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
