/*
 * Deferred action that pushes the ResultPage's current items into the page state for display.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewRefresher extends Lambda implements Function0 {
    public final ResultPage page;
    public final PageState state;

    public final void refreshView() {
        // The items are read when invoked, not when constructed, so the state always shows the
        // page's latest list.
        this.state.showItems(this.page.getCurrentItems());
    }

    @Override
    public Object invoke() {
        refreshView();
        return Unit.INSTANCE;
    }

    public ViewRefresher(PageState pageState, ResultPage resultPage) {
        super(0);
        this.state = pageState;
        this.page = resultPage;
    }
}
