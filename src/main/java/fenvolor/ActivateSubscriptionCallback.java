/*
 * Wraps ImportActivity.showConfirmDialogFor as a no-argument Kotlin function, so
 * RequestContentAction can pass it to requestContentFor as the failure callback.
 */
package fenvolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivateSubscriptionCallback extends Lambda implements Function0 {
    public final ImportActivity activity;

    public final void run() {
        ImportActivity.showConfirmDialogFor(activity);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public ActivateSubscriptionCallback(ImportActivity activity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
