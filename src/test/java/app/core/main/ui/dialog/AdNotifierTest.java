/*
 * Checks that each of the four notifier classes, invoked as a Kotlin Function0, calls only its
 * matching AdListener method.
 */
package app.core.main.ui.dialog;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class AdNotifierTest {

    @Test
    public void eachNotifierCallsItsOwnListenerMethodAndSkipsNull() {
        List<String> calls = new ArrayList<>();
        ResultPage.AdListener listener = new ResultPage.AdListener() {
            public void onAdAccept() { calls.add("accept"); }
            public void onAdCancel() { calls.add("cancel"); }
            public void onAdDefault() { calls.add("default"); }
            public void onAdDismiss() { calls.add("dismiss"); }
        };
        // The last notifier has a null listener; invoking it must not throw or record anything, so
        // the list ends with four entries in order.
        Function0[] notifiers = {new AcceptNotifier(listener), new CancelNotifier(listener),
                new DefaultNotifier(listener), new DismissNotifier(listener), new AcceptNotifier(null)};
        for (Function0 notifier : notifiers) {
            notifier.invoke();
        }
        assertEquals(List.of("accept", "cancel", "default", "dismiss"), calls);
    }
}
