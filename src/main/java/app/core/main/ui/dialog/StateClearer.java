/*
 * Deferred action that calls resetState on the captured page state when invoked, then returns
 * Unit.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateClearer extends Lambda implements Function0 {
    public final PageState state;

    public final void clearState() {
        // This resets the state as a whole, not just clearing items as ResetAction does.
        this.state.resetState();
    }

    @Override
    public Object invoke() {
        clearState();
        return Unit.INSTANCE;
    }

    public StateClearer(PageState pageState) {
        super(0);
        this.state = pageState;
    }
}
