/*
 * Deferred action that clears the page state's items whenever it is invoked, then returns Unit.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function0 {
    public final PageState state;

    public final void reset() {
        // Only clearItems is called here, unlike StateClearer, which calls resetState.
        this.state.clearItems();
    }

    @Override
    public Object invoke() {
        reset();
        return Unit.INSTANCE;
    }

    public ResetAction(PageState pageState) {
        super(0);
        this.state = pageState;
    }
}
