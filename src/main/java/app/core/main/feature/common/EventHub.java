package app.core.main.feature.common;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus (EventBus): code messages to the screens registered for them. */
public final class EventHub {
    private EventHub() {
    }

    /** A screen that takes the bus's messages. */
    public interface EventTag {
    }

    public static final class Message2<T> {
        public final int code;
        public final T payload;

        public Message2(int code, T payload) {
            this.code = code;
            this.payload = payload;
        }

        public final int getCode() {
            return code;
        }

        public final T getPayload() {
            return payload;
        }
    }

    public static void registerOnce(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Message2<?> message) {
        EventBus.getDefault().post(message);
    }
}
