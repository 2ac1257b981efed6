// Stand-in for the analytics backend's event logger (outside service): keeps the event names in memory.
package li.common.base.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventLogger {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private EventLogger() {
    }

    public static void log(String event, Object... fields) {
        EVENTS.add(event);
    }

    public static List<String> getEvents() {
        return EVENTS;
    }
}
