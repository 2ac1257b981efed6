package feature.splash;

import java.util.ArrayList;
import java.util.List;

import splash.loader.EventHub;

/** Records the events that the app's starts ended in, for the start statistics. */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    private final List<EventHub.Event> recorded = new ArrayList<>();

    public void trackandRecord(EventHub.Event event) {
        recorded.add(event);
    }

    public List<EventHub.Event> getRecorded() {
        return recorded;
    }
}
