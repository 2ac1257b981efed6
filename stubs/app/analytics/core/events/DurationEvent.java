// Stand-in for the analytics backend's duration event (outside service): report() keeps "name:ms" in memory.
package app.analytics.core.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DurationEvent {
    public static final List<String> REPORTED = Collections.synchronizedList(new ArrayList<>());
    private String name;
    private int duration;

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public DurationEvent build() {
        return this;
    }

    public void report() {
        REPORTED.add(name + ":" + duration);
    }
}
