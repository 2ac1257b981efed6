/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.ief;

import org.lorvaria.mediation.annotations.Adapter;

/** An adapter registrant: registers its adapter classes with the registry. */
public interface AdapterRegistrant {
    Adapter.ThreadMode initializeThread();

    void registerWith(AdapterRegistry registry);
}
