/*
 * Star-selection callback for the rating dialog: after any star tap it enables the feedback
 * button, recolours its background and logs the selection.
 */
package app.filter.core.module.feedback.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.filter.camera.lite.R;

import li.protect.strings.runtime.StringDecoder;

public final class StarSelectedFunction extends Lambda implements Function1 {
    public final FeedbackDialogFragment fragment;

    public StarSelectedFunction(FeedbackDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * The count argument is not used, so every tap gives the same button state whatever the
     * rating.
     */
    public final void onStarSelected(int count) {
        ((TextView) fragment.findCachedView(R.id.tvGoFeedBack)).setEnabled(true);
        Drawable background = ((TextView) fragment.findCachedView(R.id.tvGoFeedBack)).getBackground();
        ((GradientDrawable) background).setColor(Color.parseColor(StringDecoder.decode("")));
        FeedbackDialogFragment.logEventFor(fragment, StringDecoder.decode(""));
    }

    @Override
    public Object invoke(Object o) {
        // Kotlin invokes the function with a boxed number, which is unboxed here. The call returns
        // Unit because the function has no result.
        onStarSelected(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
