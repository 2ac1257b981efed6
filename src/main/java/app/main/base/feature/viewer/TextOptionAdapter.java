/*
 * Lists text options and highlights one in a different colour; the selection is stored as the
 * chosen item's id, not its list index, and each row compares its own id against it.
 */
package app.main.base.feature.viewer;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.fenvolor.R;

import runtime.context.holder.AppHolder;

import app.main.base.adapter.ItemPresenter;
import app.main.base.feature.data.model.text.TextOption;

public final class TextOptionAdapter extends ItemPresenter<TextOption> {

    /**
     * Starts at -1, so no row is highlighted unless an item has id -1.
     */
    public int selectedPosition = -1;

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        TextOption exist = getData(position);
        if (!(exist != null)) {
            return;
        }
        // Example: choosing position 2 whose item has id 7 sets this field to 7, which
        // getSelectedPosition then returns.
        selectedPosition = exist.getId();
        notifyDataSetChanged();
    }

    @Override
    public void bindHolder(Holder holder, int position) {
        TextOption exist = getData(position);
        if (!(exist != null)) {
            return;
        }
        TextHolder textHolder = holder instanceof TextHolder ? (TextHolder) holder : null;
        if (textHolder != null) {
            TextView textView = textHolder.getTextView();
            if (textView != null) {
                textView.setText(exist.getText());
                // Selected text uses one colour resource and all others another.
                textView.setTextColor(selectedPosition == exist.getId() ? ContextCompat.getColor(AppHolder.getContext(), R.color.ti) : ContextCompat.getColor(AppHolder.getContext(), R.color.be));
            }
        }
    }

    @Override
    public Holder createHolder(ViewGroup parent, int viewType) {
        return new TextHolder(getInflater(parent.getContext()).inflate(R.layout.ju, parent, false));
    }
}
