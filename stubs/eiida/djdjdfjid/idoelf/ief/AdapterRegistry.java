/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.ief;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The adapter registry: holds the adapter classes that registrants hand in, once each. */
public final class AdapterRegistry {
    public final List<Class<?>> adapters = new ArrayList<>();

    /** Registers an adapter class. */
    public void registerAdapter(Class<?> adapterClass) {
        if (!adapters.contains(adapterClass)) {
            adapters.add(adapterClass);
        }
    }

    /** Runs a registrant against this registry. */
    public void register(AdapterRegistrant registrant) {
        registrant.registerWith(this);
    }

    public List<Class<?>> getAdapters() {
        return Collections.unmodifiableList(adapters);
    }
}
