// Stand-in for the analytics backend's event reporter (outside service): keeps the event names in memory.
package li.app.core.feature.report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventReporter {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private EventReporter() {
    }

    /** report$default: the event and its eleven optional fields; the mask marks those left out. */
    public static void report(String event, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6,
            Object p7, Object p8, Object p9, Object p10, Object p11, int mask, Object marker) {
        EVENTS.add(event);
    }
}
