/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.fod.id;

import android.view.ViewGroup;

import eiida.djdjdfjid.idoelf.aooios.efiwdid_2;
import eiida.djdjdfjid.idoelf.aooios.fojfsso_2;

/** A loaded ad with the caller's listeners, waiting to be shown by the in-app activity. */
public final class idoelf {
    public SplashAd ief;
    public final fojfsso_2 eventListener;
    public final efiwdid_2 rewardListener;

    public idoelf(SplashAd ad, fojfsso_2 eventListener, efiwdid_2 rewardListener) {
        this.ief = ad;
        this.eventListener = eventListener;
        this.rewardListener = rewardListener;
    }

    public fojfsso_2 ief() {
        return eventListener;
    }

    public efiwdid_2 idoelf() {
        return rewardListener;
    }

    public void show(ViewGroup container) {
        ief.show(container);
    }

    public void destroy() {
        if (ief != null) {
            ief.destroy();
            ief = null;
        }
    }
}
