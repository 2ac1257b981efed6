// Stand-in for the analytics backend's ActionLogger (outside service): keeps the event names in memory.
package lib.core.module.base.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionLogger {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private ActionLogger() {
    }

    public static void log(String event, String... fields) {
        EVENTS.add(event);
    }

    public static List<String> getEvents() {
        return EVENTS;
    }
}
