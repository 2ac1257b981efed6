/*
 * Stateless Function0 singleton whose invoke does nothing and returns Unit.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpHandler extends Lambda implements Function0 {
    /**
     * With no fields, one shared instance is enough for every use.
     */
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }

    public NoOpHandler() {
        super(0);
    }
}
