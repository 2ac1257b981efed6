// Stand-in for a utility library's span builder under a renamed package (outside code): builds the
// styled text of a TextView piece by piece, on Android's own SpannableStringBuilder.
package li.eo.idoelf.idoelf;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class djdjdfjid_2 {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final List<Object> pending = new ArrayList<>();
    private int start = -1;

    private djdjdfjid_2(TextView textView) {
        this.textView = textView;
    }

    /** with(textView). */
    public static djdjdfjid_2 ii(TextView textView) {
        return new djdjdfjid_2(textView);
    }

    /** append(text): ends the piece before and starts a new one. */
    public djdjdfjid_2 idoelf(CharSequence text) {
        flush();
        start = builder.length();
        builder.append(text);
        return this;
    }

    /** appendLine(). */
    public djdjdfjid_2 idjiwls() {
        flush();
        start = builder.length();
        builder.append('\n');
        return this;
    }

    /** setForegroundColor(color). */
    public djdjdfjid_2 doljeojf(int color) {
        pending.add(new ForegroundColorSpan(color));
        return this;
    }

    /** setFontSize(size, isSp). */
    public djdjdfjid_2 eo(int size, boolean isDp) {
        pending.add(new AbsoluteSizeSpan(size, isDp));
        return this;
    }

    /** setClickSpan(color, underline, listener). */
    public djdjdfjid_2 ofjesosaj(int color, boolean underline, View.OnClickListener listener) {
        pending.add(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        });
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /** create(): sets the built text on the view. */
    public SpannableStringBuilder isajdi() {
        flush();
        textView.setText(builder);
        return builder;
    }

    private void flush() {
        if (start >= 0) {
            for (Object span : pending) {
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        pending.clear();
    }
}
