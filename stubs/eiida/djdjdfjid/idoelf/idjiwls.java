/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf;

/** The SDK's view ids (they live in the app's resources here). */
public final class idjiwls {
    public static final int root_view = cn.fenvolor.R.id.root_view;

    private idjiwls() {
    }
}
