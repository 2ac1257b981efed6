package common.app.core.module.util;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus (EventBus): messages with a code and a payload. */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    /** A screen that takes the bus's messages once it is ready. */
    public interface ReadyListener {
    }

    /** A page that takes the bus's code-only messages. */
    public interface EventTag {
    }

    /** A message that carries only its code. */
    public static final class Message2 {
        public final int code;

        public Message2(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    public static final class Message<T> {
        public final int code;
        public final T payload;

        public Message(int code, T payload) {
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

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Message<?> message) {
        EventBus.getDefault().post(message);
    }
}
