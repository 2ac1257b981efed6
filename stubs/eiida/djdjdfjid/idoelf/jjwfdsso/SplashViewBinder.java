/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.jjwfdsso;

import android.view.View;

/** A custom splash layout: its root view and the id of the ad container inside it. */
public final class SplashViewBinder {
    public final View root;
    public final int containerId;

    public SplashViewBinder(View root, int containerId) {
        this.root = root;
        this.containerId = containerId;
    }
}
