/*
 * Lists font names in a RecyclerView, each row drawn in its own typeface, and reports the tapped
 * font and index to an OnFontSelectListener. Typefaces come from Companion.load, which caches them
 * in SessionManager so rebinding a row doesn't reload the font. A tap redraws only the old and new
 * selected rows.
 */
package lib.feature.text.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The font list of the text editor: each row shows the font's name in that font; a tap picks it.
 */
public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public static final Companion Companion = new Companion();

    public ArrayList<String> items = new ArrayList<>();
    public OnFontSelectListener listener;
    /**
     * Position of the selected row; 0 by default, so the first row shows as selected until this is
     * set.
     */
    public int selectedIndex;

    /** Told when a colour is picked from the colour list. */
    public interface appContext {
        void onColorSelected(int color);
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnFontSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Doesn't notify; set it before the rows are bound, or refresh them afterwards.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.item_text_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String name = items.get(position);
        // The row layout must itself be a TextView, or this cast fails.
        TextView view = (TextView) holder.itemView;
        Typeface typeface = Companion.load(view.getContext(), name);
        view.setText(name);
        view.setTypeface(typeface);
        view.setSelected(position == selectedIndex);
        view.setOnClickListener(v -> {
            // Read at tap time, since the row may have moved after it was bound.
            int index = holder.getBindingAdapterPosition();
            int old = selectedIndex;
            selectedIndex = index;
            // Only the two affected rows rebind; when old equals index, the same row is refreshed
            // twice.
            notifyItemChanged(old);
            notifyItemChanged(index);
            if (listener != null) {
                // The typeface passed on is the one loaded for this row's name at bind time.
                listener.onFontSelected(typeface, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class FontHolder extends RecyclerView.ViewHolder {
        public FontHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class Companion {
        /**
         * The font of that name: a file fonts/NAME in the assets, else the system family NAME.
         * Loaded fonts stay cached until the editor's session ends.
         */
        public Typeface load(Context context, String name) {
            // Keyed by the name as given, so each asset or family is loaded once per session.
            Typeface cached = SessionManager.INSTANCE.typefaces.get(name);
            if (cached != null) {
                return cached;
            }
            Typeface typeface;
            try {
                // createFromAsset throws a RuntimeException when the asset is missing or
                // unreadable.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                // Falls back to a system family of that name; an unknown name yields the platform
                // default.
                typeface = Typeface.create(name, Typeface.NORMAL);
            }
            // The fallback is cached too, so the asset is not retried until SessionManager.release
            // clears the map.
            SessionManager.INSTANCE.typefaces.put(name, typeface);
            return typeface;
        }
    }
}
