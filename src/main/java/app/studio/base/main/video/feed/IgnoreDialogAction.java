/*
 * Supplies a shared one-argument callback that casts its argument to Dialog and then does nothing
 * with it.
 */
package app.studio.base.main.video.feed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreDialogAction extends Lambda implements Function1 {
    public static final IgnoreDialogAction INSTANCE = new IgnoreDialogAction();

    public final void onDismiss(Dialog dialog) {
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Dialog argument makes this cast throw ClassCastException.
        onDismiss((Dialog) p1);
        return Unit.INSTANCE;
    }

    public IgnoreDialogAction() {
        super(1);
    }
}
