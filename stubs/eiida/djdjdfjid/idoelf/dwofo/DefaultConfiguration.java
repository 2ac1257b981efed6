/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.dwofo;

/** Default mediation configuration: the app's subclass answers the strategy URL. */
public abstract class DefaultConfiguration {
    public abstract String getStrategyUrl();
}
