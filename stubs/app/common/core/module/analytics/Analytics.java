// Stand-in for the analytics backend (outside service): keeps the logged event names in memory.
package app.common.core.module.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Analytics {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Analytics() {
    }

    public static void logEvent(String event, Object... fields) {
        EVENTS.add(event);
    }

    public static void logDeviceEvent(String event, Object... fields) {
        EVENTS.add(event);
    }

    public static List<String> getEvents() {
        return EVENTS;
    }
}
