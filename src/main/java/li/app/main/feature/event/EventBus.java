package li.app.main.feature.event;

/** The permission module's events, posted on the app's event bus (6: granted and done, 11: flag saved). */
public final class EventBus {
    private EventBus() {
    }

    public static void post(Event<?> event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public static final class Event<T> {
        public final int code;
        public final T data;

        public Event(int code) {
            this(code, null);
        }

        public Event(int code, T data) {
            this.code = code;
            this.data = data;
        }
    }
}
