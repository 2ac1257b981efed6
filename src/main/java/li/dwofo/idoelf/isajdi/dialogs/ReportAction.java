/*
 * Stateless, no-argument function object that reports one named action event each time it is
 * invoked. SplashAdDialog passes INSTANCE to its exit dialog.
 */
package li.dwofo.idoelf.isajdi.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics.core.events.ActionEvent;
import li.protect.strings.runtime.StringDecoder;

public final class ReportAction extends Lambda<Unit> implements Function0<Unit> {

    public final static ReportAction INSTANCE = new ReportAction();

    public ReportAction() {
        // The 0 given to the Lambda base is this function's arity, since it takes no arguments.
        super(0);
    }

    public final void execute() {
        // 上报
        final ActionEvent event = new ActionEvent();
        event.setName(StringDecoder.decode(""));
        event.setValue(StringDecoder.decode(""));
        event.build().report();
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
