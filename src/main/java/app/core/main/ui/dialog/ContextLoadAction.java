/*
 * Deferred action that hands its captured Context to ResultPage.loadContext when invoked as a
 * Function0. Page and context are fixed at construction, so every invocation repeats the same load
 * on the same page.
 */
package app.core.main.ui.dialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextLoadAction extends Lambda implements Function0 {
    public final Context context;
    public final ResultPage page;

    public final void loadWithContextAction() {
        this.page.loadContext(this.context);
    }

    @Override
    public Object invoke() {
        loadWithContextAction();
        return Unit.INSTANCE;
    }

    public ContextLoadAction(ResultPage resultPage, Context context) {
        super(0);
        this.page = resultPage;
        this.context = context;
    }
}
