/*
 * Makes links in a TextView respond to taps by giving it LinkMovementMethod; a null context or
 * view makes the call do nothing.
 */
package app.feature.lib.common.text;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/** Makes the links in a notice text clickable. */
public final class TextDecorator {
    private TextDecorator() {
    }

    public static void decorate(Context context, TextView textView) {
        if (context == null || textView == null) {
            return;
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
