// Stand-in for the analytics backend's event tracker (outside service): keeps the event names in
// memory; the $default forms take the event name and its optional fields.
package lib.core.module.base.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventTracker {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private EventTracker() {
    }

    public static void logClick$default(String event, Object... fields) {
        EVENTS.add(event);
    }

    public static void logResult$default(String event, Object... fields) {
        EVENTS.add(event);
    }

    public static void logDuration$default(String event, Object... fields) {
        EVENTS.add(event);
    }

    public static List<String> getEvents() {
        return EVENTS;
    }
}
