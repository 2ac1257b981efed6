/*
 * Zero-argument Kotlin function object that, when invoked, tells the held ad listener that the
 * user accepted and then returns Unit.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AcceptNotifier extends Lambda implements Function0 {
    public final ResultPage.AdListener listener;

    public final void notifyAccepted() {
        // The listener may be null; the call then does nothing instead of failing.
        if (this.listener != null) {
            this.listener.onAdAccept();
        }
    }

    @Override
    public Object invoke() {
        notifyAccepted();
        return Unit.INSTANCE;
    }

    public AcceptNotifier(ResultPage.AdListener adListener) {
        super(0);
        this.listener = adListener;
    }
}
