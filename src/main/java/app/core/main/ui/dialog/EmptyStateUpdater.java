/*
 * Deferred action that marks the page state empty or non-empty based on the ResultPage's pending
 * collection.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateUpdater extends Lambda implements Function0 {
    public final ResultPage page;
    public final PageState state;

    public final void updateEmptyState() {
        // The size is read when invoked, not when constructed. A page with zero pending items sets
        // empty to true, and any other size sets it to false.
        this.state.setEmpty(this.page.getPending().size() == 0);
    }

    @Override
    public Object invoke() {
        updateEmptyState();
        return Unit.INSTANCE;
    }

    public EmptyStateUpdater(PageState pageState, ResultPage resultPage) {
        super(0);
        this.state = pageState;
        this.page = resultPage;
    }
}
