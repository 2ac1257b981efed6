/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf;

/** The SDK's layout resources (they live in the app's resources here). */
public final class efooe {
    public static final int splash_layout = cn.fenvolor.R.layout.splash_layout;

    private efooe() {
    }
}
