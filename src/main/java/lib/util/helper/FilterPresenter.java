/*
 * Pieces are appended to one SpannableStringBuilder, and build() puts the whole text on the view;
 * build() may be called again after more pieces are added.
 */
package lib.util.helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Builds a TextView's text from pieces; color and size style the piece appended last. */
public final class FilterPresenter {
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * Offset where the latest piece begins, so that color and size span exactly that piece, up to
     * the current end. For example, after append("ab") and then append("cd"), start is 2 and a
     * colour spans 2..4. Before any append, the span covers the empty range 0..0.
     */
    private int start;

    private FilterPresenter(TextView view) {
        this.view = view;
    }

    public static FilterPresenter of(TextView view) {
        return new FilterPresenter(view);
    }

    public FilterPresenter append(CharSequence piece) {
        start = text.length();
        text.append(piece);
        return this;
    }

    public FilterPresenter color(int color) {
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public FilterPresenter size(int size, boolean dip) {
        text.setSpan(new AbsoluteSizeSpan(size, dip), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void build() {
        view.setText(text);
    }
}
