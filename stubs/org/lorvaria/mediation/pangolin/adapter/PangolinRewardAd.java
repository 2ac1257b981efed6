/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package org.lorvaria.mediation.pangolin.adapter;

public class PangolinRewardAd extends PangolinAdapter {
}
