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

public final class SpanBuilder {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final List<Object> pending = new ArrayList<>();
    private int start = -1;

    private SpanBuilder(TextView textView) {
        this.textView = textView;
    }

    /** with(textView). */
    public static SpanBuilder with(TextView textView) {
        return new SpanBuilder(textView);
    }

    /** append(text): ends the piece before and starts a new one. */
    public SpanBuilder append(CharSequence text) {
        flush();
        start = builder.length();
        builder.append(text);
        return this;
    }

    /** appendLine(). */
    public SpanBuilder appendLine() {
        flush();
        start = builder.length();
        builder.append('\n');
        return this;
    }

    /** setForegroundColor(color). */
    public SpanBuilder setForegroundColor(int color) {
        pending.add(new ForegroundColorSpan(color));
        return this;
    }

    /** setFontSize(size, isSp). */
    public SpanBuilder setFontSize(int size, boolean isDp) {
        pending.add(new AbsoluteSizeSpan(size, isDp));
        return this;
    }

    /** setClickSpan(color, underline, listener). */
    public SpanBuilder setClickSpan(int color, boolean underline, View.OnClickListener listener) {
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
    public SpannableStringBuilder create() {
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
