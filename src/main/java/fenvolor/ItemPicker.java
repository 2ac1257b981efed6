/*
 * Horizontal row of equal-width TextViews that setData builds from a list of strings. A tap marks
 * that option through setSelectItem and then tells the listener its index. setSelectItem alone
 * only changes which child holds the selected state.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of options, one selected; a tap selects an option and tells the listener its index. */
public class ItemPicker extends LinearLayout {
    /**
     * -1 leaves no option marked; an index past the last child also marks none.
     */
    public int selected = -1;
    public OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }

    public ItemPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<String> options) {
        removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            TextView view = new TextView(getContext());
            view.setText(options.get(i));
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 8, 24, 8);
            // Copied into an effectively final local so each click lambda keeps its own position.
            int index = i;
            view.setOnClickListener(v -> {
                setSelectItem(index);
                if (listener != null) {
                    listener.onItemSelect(index);
                }
            });
            // Width 0 with weight 1 shares the row equally among all options.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        }
        // Reapplies the earlier index to the new children, so it stays set even when the option
        // list has changed.
        setSelectItem(selected);
    }

    /** Marks the option at the index selected, without telling the listener. */
    public void setSelectItem(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public int getSelectItem() {
        return selected;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
