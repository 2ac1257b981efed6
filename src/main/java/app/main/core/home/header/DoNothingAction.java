/*
 * Shared no-op Kotlin Function0 that returns Unit; HomeHeaderHolder.bindData installs INSTANCE as
 * the pending action, so a policy tap runs nothing until another action is set.
 */
package app.main.core.home.header;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoNothingAction extends Lambda implements Function0 {
    public static final DoNothingAction INSTANCE = new DoNothingAction();

    public DoNothingAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
