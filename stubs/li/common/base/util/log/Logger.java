// Stand-in for the analytics backend's event logger (outside service): keeps the logged events in
// memory, newest last; every call form (event name and its optional fields) lands here.
package li.common.base.util.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Logger {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Logger() {
    }

    public static void log(String event, Object... fields) {
        EVENTS.add(event);
    }

    public static List<String> getEvents() {
        return EVENTS;
    }
}
