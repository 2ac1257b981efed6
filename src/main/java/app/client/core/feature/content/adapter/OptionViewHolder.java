/*
 * Holds an option row's title and picked mark, found once when the holder is made, so binding does
 * not search the layout again.
 */
package app.client.core.feature.content.adapter;

import android.view.View;
import android.widget.TextView;

import app.client.core.base.ItemPresenter;

import cn.fenvolor.R;

/** An option row: its title and the mark under the picked one. */
public final class OptionViewHolder extends ItemPresenter.ItemHolder {
    public final TextView title;
    public final View indicator;

    public OptionViewHolder(View itemView) {
        super(itemView);
        // The cast fails here if the view with that id is not a TextView. Either lookup gives null
        // if its id is missing from the row layout.
        this.title = (TextView) itemView.findViewById(R.id.b3a);
        this.indicator = itemView.findViewById(R.id.option_indicator);
    }

    public TextView getTitle() {
        return title;
    }

    public View getIndicator() {
        return indicator;
    }
}
