/*
 * Zero-argument Kotlin function object that, when invoked, reports a cancelled ad to the held
 * listener and then returns Unit.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelNotifier extends Lambda implements Function0 {
    public final ResultPage.AdListener listener;

    public final void notifyCancelled() {
        // A null listener makes the call a no-op rather than throwing.
        if (this.listener != null) {
            this.listener.onAdCancel();
        }
    }

    @Override
    public Object invoke() {
        notifyCancelled();
        return Unit.INSTANCE;
    }

    public CancelNotifier(ResultPage.AdListener adListener) {
        super(0);
        this.listener = adListener;
    }
}
