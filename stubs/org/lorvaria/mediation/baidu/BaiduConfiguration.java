/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package org.lorvaria.mediation.baidu;

/** Network configuration: the app's subclass answers the key. */
public abstract class BaiduConfiguration {
    public abstract String getAppKey();
}
