/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package org.lorvaria.mediation.annotations;

/** Marks a mediation adapter; ThreadMode is the thread its registrant runs on. */
public @interface Adapter {
    enum ThreadMode {
        MainThread,
        BackgroundThread
    }
}
