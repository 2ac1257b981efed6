/*
 * Thin layer over the process-wide default greenrobot EventBus. Senders post Message2 objects that
 * carry an int code and an optional payload, and subscribers join and leave that same bus.
 * registerOnce checks first, so repeated calls on one owner are harmless, while register and
 * unregister accept any object.
 */
package app.base.core.util.storage;

import org.greenrobot.eventbus.EventBus;

public class EventHelper {
    /**
     * Immutable event message; the one-argument constructor leaves payload null, so subscribers
     * must handle a null payload.
     */
    public static class Message2<T> {
        public final int code;
        public final T payload;

        public Message2(int code) {
            this(code, null);
        }

        public Message2(int code, T payload) {
            this.code = code;
            this.payload = payload;
        }

        public int getCode() {
            return code;
        }

        public T getPayload() {
            return payload;
        }
    }

    public interface EventTag {
    }

    public interface ReadyListener {
    }

    public static <T> void post(Message2<T> message) {
        EventBus.getDefault().post(message);
    }

    public static void registerOnce(EventTag owner) {
        // EventBus throws if the same subscriber is registered a second time, so the isRegistered
        // check is what makes repeated calls safe to make.
        if (!EventBus.getDefault().isRegistered(owner)) {
            EventBus.getDefault().register(owner);
        }
    }

    public static void remove(EventTag owner) {
        EventBus.getDefault().unregister(owner);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
