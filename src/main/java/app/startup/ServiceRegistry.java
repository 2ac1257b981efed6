/*
 * One shared registry maps a class object to the service registered for it. register and get each
 * hold the single ReentrantLock around their map access, and get checks the stored object against
 * the requested type.
 */
package app.startup;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** The app's service locator: one instance per service type, guarded by one lock. */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final Lock lock = new ReentrantLock();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public Lock getLock() {
        return lock;
    }

    /**
     * Returns the live map, so direct use bypasses the lock unless the caller takes getLock()
     * itself.
     */
    public Map<Class<?>, Object> getServices() {
        return services;
    }

    public <T> void register(Class<T> type, T service) {
        lock.lock();
        try {
            // A second register for the same type replaces the first.
            services.put(type, service);
        } finally {
            lock.unlock();
        }
    }

    public <T> T get(Class<T> type) {
        lock.lock();
        try {
            Object service = services.get(type);
            // isInstance is false for null, so an unregistered type, a null service or an object
            // of another class all end in ServiceNotFoundException naming the type.
            if (!type.isInstance(service)) {
                throw new ServiceNotFoundException(type.getName());
            }
            return type.cast(service);
        } finally {
            lock.unlock();
        }
    }

    public static final class ServiceNotFoundException extends RuntimeException {
        public ServiceNotFoundException(String name) {
            super(name);
        }
    }
}
