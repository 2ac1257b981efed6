/*
 * Deferred action that writes a boolean fixed at construction into the page state's flag each time
 * it is invoked.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagUpdater extends Lambda implements Function0 {
    public final PageState state;
    public final boolean flag;

    public final void updateFlag() {
        this.state.setFlag(this.flag);
    }

    @Override
    public Object invoke() {
        updateFlag();
        return Unit.INSTANCE;
    }

    public FlagUpdater(PageState pageState, boolean z) {
        super(0);
        this.state = pageState;
        this.flag = z;
    }
}
