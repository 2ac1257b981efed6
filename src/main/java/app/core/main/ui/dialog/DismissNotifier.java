/*
 * Zero-argument Kotlin function object that, when invoked, reports a dismissed ad to the held
 * listener and then returns Unit.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissNotifier extends Lambda implements Function0 {
    public final ResultPage.AdListener listener;

    public final void notifyDismissed() {
        // A null listener makes the call a no-op rather than throwing.
        if (this.listener != null) {
            this.listener.onAdDismiss();
        }
    }

    @Override
    public Object invoke() {
        notifyDismissed();
        return Unit.INSTANCE;
    }

    public DismissNotifier(ResultPage.AdListener adListener) {
        super(0);
        this.listener = adListener;
    }
}
