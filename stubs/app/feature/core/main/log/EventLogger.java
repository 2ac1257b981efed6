// Stand-in for the analytics backend's page logger (outside service): keeps the event names in memory.
package app.feature.core.main.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventLogger {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private EventLogger() {
    }

    public static void logClick(String event, Object... fields) {
        EVENTS.add(event);
    }

    public static void logShow(String event, Object... fields) {
        EVENTS.add(event);
    }
}
