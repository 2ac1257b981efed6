/*
 * No-argument function object that reports an action event and then sets the shared StateStore
 * state to 1. SplashAdDialog passes INSTANCE to its exit dialog.
 */
package li.dwofo.idoelf.isajdi.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics.core.events.ActionEvent;
import li.protect.strings.runtime.StringDecoder;
import app.data.core.state.store.StateStore;

public final class ShowAdAction extends Lambda<Unit> implements Function0<Unit> {

    public final static ShowAdAction INSTANCE = new ShowAdAction();

    public ShowAdAction() {
        super(0);
    }

    public final void execute() {
        final ActionEvent event = new ActionEvent();
        event.setName(StringDecoder.decode(""));
        event.setValue(StringDecoder.decode(""));
        event.build().report();

        // The state is written only after the report call returns, so it follows the event.
        StateStore.INSTANCE.setState(1);
    }

    @Override
    public Unit invoke() {
        // Returns Unit to satisfy Function0's return type; all the work is in execute.
        execute();
        return Unit.INSTANCE;
    }
}
