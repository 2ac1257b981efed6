/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package org.lorvaria.mediation.pangolin.adapter;

/** Base of the Pangolin (CSJ) network adapters; the stand-ins hold no logic. */
public abstract class PangolinAdapter {
}
