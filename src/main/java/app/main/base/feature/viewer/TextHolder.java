/*
 * Holds one list row for a text option and looks up its TextView once in the constructor, so
 * binding code can set the text without calling findViewById each time.
 */
package app.main.base.feature.viewer;

import android.view.View;
import android.widget.TextView;

import cn.fenvolor.R;

import app.main.base.adapter.ItemPresenter;

/** The holder of a text option: its text view. */
public final class TextHolder extends ItemPresenter.Holder {
    public final TextView textView;

    public TextHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_text_option);
    }

    public final TextView getTextView() {
        return textView;
    }
}
