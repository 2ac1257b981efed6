/*
 * Deferred action that copies the inverse of one ResultPage item's enabled check into the page
 * state.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnabledUpdater extends Lambda implements Function0 {
    public final int index;
    public final ResultPage page;
    public final PageState state;

    public final void updateEnabled() {
        // The result is negated. If isEnabledAt(2) returns true, state.setEnabled(false) is
        // called, and the reverse also holds.
        this.state.setEnabled(!this.page.isEnabledAt(this.index));
    }

    @Override
    public Object invoke() {
        updateEnabled();
        return Unit.INSTANCE;
    }

    public EnabledUpdater(PageState pageState, ResultPage resultPage, int i) {
        super(0);
        this.state = pageState;
        this.page = resultPage;
        this.index = i;
    }
}
