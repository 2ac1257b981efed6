/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package org.lorvaria.mediation.gdtunion;

/** Network configuration: the app's subclass answers the key. */
public abstract class GDTConfiguration {
    public abstract String getAppKey();
}
