/*
 * Shows the editor's colours as round swatches in a RecyclerView and reports taps to a
 * FontAdapter.appContext listener. The selection is tracked by colour value, so a tap rebinds
 * every row to move the ring.
 */
package lib.feature.text.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The colour list of the text editor: one round swatch a colour, the picked one ringed.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
    /**
     * Held by reference, not copied; changes to the caller's list show only after a notify.
     */
    public ArrayList<Integer> items = new ArrayList<>();
    public FontAdapter.appContext listener;
    public int selectedColor;

    public void setItems(ArrayList<Integer> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(FontAdapter.appContext listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int selectedColor) {
        // Doesn't notify; call it before setItems, or refresh the list so the ring moves.
        this.selectedColor = selectedColor;
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.item_text_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        // Matching is by value, so if a colour appears twice, both swatches are ringed.
        int color = items.get(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        // Selected: a 6 px blue ring; others: a 2 px grey one. Widths are raw pixels, not dp.
        swatch.setStroke(color == selectedColor ? 6 : 2, color == selectedColor ? 0xFF2D7FF9 : 0xFF9E9E9E);
        holder.itemView.setBackground(swatch);
        holder.itemView.setSelected(color == selectedColor);
        holder.itemView.setOnClickListener(v -> {
            selectedColor = color;
            // Every row is rebound because the old selection's position isn't stored.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ColorHolder extends RecyclerView.ViewHolder {
        public ColorHolder(View itemView) {
            super(itemView);
        }
    }
}
