/*
 * Stateless Function0 whose invoke does nothing and returns Unit. It serves as a placeholder
 * callback.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    /**
     * The class holds no state, so one shared instance can serve every caller.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}
