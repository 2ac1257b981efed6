// Stand-in for the analytics backend's EventLogger (outside service): keeps the event names in memory.
package lib.core.module.base.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventLogger {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private EventLogger() {
    }

    public static void log(String event, String... fields) {
        EVENTS.add(event);
    }

    public static List<String> getEvents() {
        return EVENTS;
    }
}
