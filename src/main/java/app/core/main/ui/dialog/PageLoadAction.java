/*
 * Deferred action that asks the page state to select the item identified by the string captured at
 * construction.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageLoadAction extends Lambda implements Function0 {
    public final String path;
    public final PageState state;

    public final void loadPage() {
        // The same path is selected again on every invocation.
        this.state.selectItem(this.path);
    }

    @Override
    public Object invoke() {
        loadPage();
        return Unit.INSTANCE;
    }

    public PageLoadAction(PageState pageState, String str) {
        super(0);
        this.state = pageState;
        this.path = str;
    }
}
