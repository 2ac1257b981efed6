/*
 * Zero-argument Kotlin function object that, when invoked, sends the default outcome to the held
 * ad listener and then returns Unit.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultNotifier extends Lambda implements Function0 {
    public final ResultPage.AdListener listener;

    public final void notifyDefault() {
        // A null listener makes the call a no-op rather than throwing.
        if (this.listener != null) {
            this.listener.onAdDefault();
        }
    }

    @Override
    public Object invoke() {
        notifyDefault();
        return Unit.INSTANCE;
    }

    public DefaultNotifier(ResultPage.AdListener adListener) {
        super(0);
        this.listener = adListener;
    }
}
