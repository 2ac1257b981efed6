// Stand-in for the analytics backend's tracker (outside service): keeps the event names in memory.
package app.core.base.common.track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Tracker {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Tracker() {
    }

    public static void track(String event, Object... fields) {
        EVENTS.add(event);
    }
}
